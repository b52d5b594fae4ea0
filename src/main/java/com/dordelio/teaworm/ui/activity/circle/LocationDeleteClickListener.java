/*
 * Runs the delete icon in the popup shown by LocationItemLongClickListener: it deletes the
 * long-pressed history entry through the presenter, redraws the list and closes the popup.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.PopupWindow;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class LocationDeleteClickListener extends OnNoDoubleClickListener {
    final LocationItemLongClickListener parent;
    /**
     * List index captured at long-press time; if the history list changes before the tap, it
     * points at a different entry.
     */
    final int position;
    final PopupWindow popup;

    LocationDeleteClickListener(LocationItemLongClickListener itemLongClickListener, int i, PopupWindow window) {
        parent = itemLongClickListener;
        position = i;
        popup = window;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The adapter is notified only after the presenter has deleted the entry, so the redraw
        // reflects the removal.
        parent.activity.presenter.deleteHistory(position);
        parent.activity.historyAdapter.notifyDataSetChanged();
        popup.dismiss();
    }
}
