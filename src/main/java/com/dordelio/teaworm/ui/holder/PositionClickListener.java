/*
 * Click handler that reports the row position, fixed at construction, through
 * ValueChangeListener.onValueChanged. It complements FocusClickListener, which reports a uid
 * through the same listener type.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.listener.ValueChangeListener;

class PositionClickListener implements View.OnClickListener {
    final FocusViewHolder2 holder;
    final ValueChangeListener listener;
    final int position;

    PositionClickListener(FocusViewHolder2 holder, ValueChangeListener listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onValueChanged(position);
    }
}
