/*
 * Handles a click on one CommentImageAdapter cell by reporting the position captured at bind time
 * to the adapter's listener. The listener is read when the click arrives, and nothing happens if
 * it is null.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class CommentImageClickListener extends OnNoDoubleClickListener {
    final CommentImageAdapter adapter;
    final int position;

    CommentImageClickListener(CommentImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onPositionSelected(position);
        }
    }
}
