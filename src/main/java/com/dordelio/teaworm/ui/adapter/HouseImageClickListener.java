/*
 * Handles a click by reporting the position captured at construction to a CommentImageAdapter's
 * listener field. That listener must be non-null when the click arrives.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class HouseImageClickListener extends OnNoDoubleClickListener {
    final CommentImageAdapter adapter;
    final int position;

    HouseImageClickListener(CommentImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.adapter.listener.onPositionSelected(this.position);
    }
}
