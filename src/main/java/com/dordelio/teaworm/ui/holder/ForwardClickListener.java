/*
 * Forwards a click to the click listener of the given PhotographHolder, reading that listener when
 * the click happens.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final PhotographHolder holder;

    ForwardClickListener(PhotographHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.clickListener.onClick(v);
    }
}
