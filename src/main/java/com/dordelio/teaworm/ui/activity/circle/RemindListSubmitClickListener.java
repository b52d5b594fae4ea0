/*
 * Forwards a debounced tap on the remind list's submit control to
 * RemindListActivity.onSubmitClick, so a burst of rapid taps submits only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindListSubmitClickListener extends DebouncingOnClickListener {
    final RemindListActivity$$ViewBinder binder;
    final RemindListActivity activity;

    RemindListSubmitClickListener(RemindListActivity$$ViewBinder remindListActivity$$ViewBinder, RemindListActivity remindListActivity) {
        binder = remindListActivity$$ViewBinder;
        activity = remindListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onSubmitClick();
    }
}
