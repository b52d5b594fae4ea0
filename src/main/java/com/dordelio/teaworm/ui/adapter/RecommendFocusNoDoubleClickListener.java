/*
 * Same as a plain click handler for a RecommendFocusAdapter row, but it runs through the
 * OnNoDoubleClickListener base and reports the stored position from its onNoDoubleClick callback.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class RecommendFocusNoDoubleClickListener extends OnNoDoubleClickListener {

    final RecommendFocusAdapter adapter;
    final int position;

    RecommendFocusNoDoubleClickListener(RecommendFocusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // selectListener is read from the adapter when the callback runs.
        adapter.selectListener.onPositionSelected(position);
    }
}
