/*
 * Click handler for one grid cell that reports its fixed position to the holder's listener through
 * onPositionSelected, looking the listener up on each click.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

class TalkDeleteGridClickListener implements View.OnClickListener {
    final TalkDeleteGridHolder holder;
    final int position;

    TalkDeleteGridClickListener(TalkDeleteGridHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        holder.listener.onPositionSelected(position);
    }
}
