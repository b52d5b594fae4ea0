/*
 * Click handler for a tea house row that reports the row position it was built with to
 * PositionListener.onPositionSelected.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.PositionListener;

class TeahouseClickListener extends OnNoDoubleClickListener {
    final TeahouseViewHolder holder;
    final PositionListener listener;
    final int position;

    TeahouseClickListener(TeahouseViewHolder holder, PositionListener listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The position is fixed when the handler is created, so it is only as current as the last
        // bind.
        listener.onPositionSelected(position);
    }

}
