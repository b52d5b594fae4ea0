/*
 * Click handler that reports a fixed position to the selection listener held by a
 * RecommendFocusAdapter.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

class RecommendFocusClickListener implements View.OnClickListener {

    final RecommendFocusAdapter adapter;
    final int position;

    RecommendFocusClickListener(RecommendFocusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads selectListener at click time, not when the handler is built.
        adapter.selectListener.onPositionSelected(position);
    }
}
