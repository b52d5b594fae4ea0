/*
 * Forwards a tap on a hot-tab cell to the adapter's PositionListener with the cell's position; a
 * null listener makes the tap do nothing.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class HotTabClickListener extends OnNoDoubleClickListener {

    final HotTabAdapter adapter;
    final int position;

    HotTabClickListener(HotTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {

        if (adapter.listener != null) {
            adapter.listener.onPositionSelected(position);
        }
    }
}
