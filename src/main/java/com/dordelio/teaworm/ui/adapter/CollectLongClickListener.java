/*
 * Forwards a long press on a collect row to CollectAdapter's listener, along with the captured
 * position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

class CollectLongClickListener implements View.OnLongClickListener {

    final CollectAdapter adapter;
    final int position;

    CollectLongClickListener(CollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(v, position);
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
