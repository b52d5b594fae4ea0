/*
 * Handles a click on a tea house list card by forwarding the position captured at bind time to the
 * given PositionListener. TeahouseItemViewHolder creates this handler only when that listener is
 * non-null.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.PositionListener;

class TeahouseItemClickListener extends OnNoDoubleClickListener {
    final TeahouseItemViewHolder holder;
    final PositionListener listener;
    final int position;

    TeahouseItemClickListener(TeahouseItemViewHolder holder, PositionListener listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.listener.onPositionSelected(this.position);
    }
}
