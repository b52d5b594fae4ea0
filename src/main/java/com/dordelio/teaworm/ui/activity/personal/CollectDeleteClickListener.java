/*
 * Deletes the collected item whose long press opened the delete popup, then closes that popup and
 * clears the selection flag the activity shares with CollectItemListener.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class CollectDeleteClickListener extends OnNoDoubleClickListener {
    final CollectItemListener owner;
    final int position;

    CollectDeleteClickListener(CollectItemListener collectItemListener, int i) {
        this.owner = collectItemListener;
        this.position = i;
    }

    @Override
    public void onNoDoubleClick(View v) {
        owner.activity.deleteCollectItem(owner.activity.adapter.getData(), position);
        owner.activity.popupWindow.dismiss();
        // Clearing the flag lets the next item tap open an item again instead of only closing a
        // popup.
        owner.activity.selectionFlag = false;
    }
}
