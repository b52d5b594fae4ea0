/*
 * Forwards a debounced tap on a collect row to CollectAdapter's listener, with the row position
 * fixed when this listener was created.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class CollectClickListener extends OnNoDoubleClickListener {

    final CollectAdapter adapter;
    final int position;

    CollectClickListener(CollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        adapter.listener.onItemClick(v, position);
    }
}
