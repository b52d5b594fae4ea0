/*
 * Reports a click on a search result's title to a PositionListener, passing the position captured
 * when the listener was built.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.PositionListener;

class SearchTitleClickListener extends OnNoDoubleClickListener {
    final SearchResultHolder holder;
    final PositionListener listener;
    final int position;

    SearchTitleClickListener(SearchResultHolder holder, PositionListener listener, int pos) {
        this.holder = holder;
        this.listener = listener;
        this.position = pos;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only the position is passed, so the receiver has to look up the item in its own data by
        // that index.
        listener.onPositionSelected(position);
    }
}
