/*
 * Click handler that reports the captured FocusObject's uid through
 * ValueChangeListener.onTextChanged. The receiver gets the item's uid rather than its row
 * position.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.listener.ValueChangeListener;

class FocusClickListener implements View.OnClickListener {
	final FocusViewHolder2 holder;
	final ValueChangeListener listener;
	final FocusObject item;

	FocusClickListener(FocusViewHolder2 holder, ValueChangeListener listener, FocusObject item) {
		this.holder = holder;
		this.listener = listener;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		listener.onTextChanged(item.getUid());
	}
}
