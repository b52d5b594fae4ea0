/*
 * Forwards a debounced tap on the tab screen's submit control to TabSelectActivity.onSubmitClick,
 * so a burst of rapid taps submits only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabSelectSubmitClickListener extends DebouncingOnClickListener {
    final TabSelectActivity$$ViewBinder binder;
    final TabSelectActivity activity;

    TabSelectSubmitClickListener(TabSelectActivity$$ViewBinder tabSelectActivity$$ViewBinder, TabSelectActivity tabSelectActivity) {
        binder = tabSelectActivity$$ViewBinder;
        activity = tabSelectActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSubmitClick();
    }
}
