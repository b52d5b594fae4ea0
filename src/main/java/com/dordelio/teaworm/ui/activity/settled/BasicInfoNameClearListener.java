/*
 * Debounced click handler that passes the clicked view to the basic-info activity's toNameClear.
 * The debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasicInfoNameClearListener extends DebouncingOnClickListener {
    final BasicInfoActivity$$ViewBinder binder;
    final BasicInfoActivity activity;

    BasicInfoNameClearListener(BasicInfoActivity$$ViewBinder finder, BasicInfoActivity target) {
        this.binder = finder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.toNameClear(view);
    }
}
