/*
 * Click handler that reports a fixed position to the selection listener of a TalkGridAdapter.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

class TalkGridClickListener implements View.OnClickListener {

    final TalkGridAdapter adapter;
    final int position;

    TalkGridClickListener(TalkGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // selectListener is read from the adapter when the click happens.
        adapter.selectListener.onPositionSelected(position);
    }
}
