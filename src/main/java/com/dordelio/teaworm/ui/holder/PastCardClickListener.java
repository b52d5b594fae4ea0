/*
 * Click handler for the past-card text that reports every click to a PositionClickListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.listener.PositionClickListener;

class PastCardClickListener implements View.OnClickListener {
    final PastCardHolder holder;
    final PositionClickListener listener;

    PastCardClickListener(PastCardHolder holder, PositionClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        // The position is always 0 here; the holder's adapter position is not consulted.
        listener.onPositionClick(v,0);
    }
}
