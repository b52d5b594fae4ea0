/*
 * Click handler for the skip text that passes each click straight to a PositionClickListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.listener.PositionClickListener;

class SkipClickListener implements View.OnClickListener {
    final SkipHolder holder;
    final PositionClickListener listener;

    SkipClickListener(SkipHolder holder, PositionClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The position argument is fixed at 0; only the clicked view varies between calls.
        listener.onPositionClick(v,0);
    }
}
