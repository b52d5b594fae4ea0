/*
 * Passes LinearListView item clicks from the home tag row to an ItemEventListener, along with the
 * clicked position and the adapter's item at that position.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.linearlistview.LinearListView;
import com.dordelio.teaworm.listener.ItemEventListener;

class TabItemClickListener implements LinearListView.OnItemClickListener {

	final HomeSearchHolder holder;
	final ItemEventListener listener;

	TabItemClickListener(HomeSearchHolder holder, ItemEventListener listener) {
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public void onItemClick(LinearListView parent, View view, int position, long id) {
		// With a null listener, clicks do nothing.
		if (listener != null) {
			listener.onItemEvent(position, parent.getAdapter().getItem(position));
		}
	}
}
