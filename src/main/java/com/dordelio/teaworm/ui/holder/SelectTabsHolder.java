/*
 * Grid cell for choosing tabs that inflates its own layout. bindTab shows one TabObject's name and
 * selection state, and attaches a TabClickListener that holds this view and the given position.
 * The PositionListener comes from the constructor or from setItemListener and is kept in a package
 * field.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.listener.PositionListener;

public class SelectTabsHolder extends LinearLayout {

	private ImageView checkIcon;
	private TextView tabName;
	private LinearLayout contentLayout;
	PositionListener listener;

	public SelectTabsHolder(Context context) {
		this(context, null);
	}

	public void setItemListener(PositionListener listener) {
		this.listener = listener;
	}

	public SelectTabsHolder(Context context, PositionListener listener) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_grid_select_tabs, this, true);
		this.listener = listener;
		checkIcon = (ImageView) findViewById(R.id.img_check);
		tabName = (TextView) findViewById(R.id.txt_tab_name);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
	}

	public void bindTab(TabObject object, int position) {
		// A null object leaves the previous text, state and click listener unchanged.
		if (object != null) {
			contentLayout.setOnClickListener(new TabClickListener(this, position));
			// Selection is shown through the check icon's activated state, so its look depends on
			// how the icon's drawable responds to that state.
			if (object.isSelect()) {
				checkIcon.setActivated(true);
			} else {
				checkIcon.setActivated(false);
			}
			tabName.setText(object.getTabTxt());
		}
	}
}
