/*
 * Reports a click on a tab to the PositionListener stored in its SelectTabsHolder, passing the
 * position captured when the listener was built.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final SelectTabsHolder holder;
    final int position;

    TabClickListener(SelectTabsHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The holder's listener is read when the click happens, so it must be set on the holder
        // before any tab is clicked.
        holder.listener.onPositionSelected(position);
    }
}
