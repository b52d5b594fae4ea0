/*
 * Routes a debounced click on its bound view to ConnectActivity.toCall with that view. The base
 * class's onClick applies the debounce and only then calls doClick.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectCallClickListener extends DebouncingOnClickListener {
    final ConnectActivity$$ViewBinder binder;
    final ConnectActivity activity;

    ConnectCallClickListener(ConnectActivity$$ViewBinder binder, ConnectActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toCall(view);
    }
}
