/*
 * Sends a debounced click on its bound view to ConnectActivity.toCopyQQ, passing the view along.
 * doClick runs only for clicks that the base class's debounce lets through.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectCopyQqClickListener extends DebouncingOnClickListener {
    final ConnectActivity$$ViewBinder binder;
    final ConnectActivity activity;

    ConnectCopyQqClickListener(ConnectActivity$$ViewBinder binder, ConnectActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toCopyQQ(view);
    }
}
