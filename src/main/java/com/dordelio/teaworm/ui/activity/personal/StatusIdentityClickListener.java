/*
 * Routes clicks on the bound identity view to StatusActivity.onIdentityClick. The debouncing base
 * class filters rapid repeat taps.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StatusIdentityClickListener extends DebouncingOnClickListener {
    final StatusActivity$$ViewBinder binder;
    final StatusActivity activity;

    StatusIdentityClickListener(StatusActivity$$ViewBinder binder, StatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onIdentityClick();
    }
}
