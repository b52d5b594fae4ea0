/*
 * Forwards a debounced tap on the remind list's back control to RemindListActivity.onBackClick, so
 * a burst of rapid taps reaches the activity only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindListBackClickListener extends DebouncingOnClickListener {
    final RemindListActivity$$ViewBinder binder;
    final RemindListActivity activity;

    RemindListBackClickListener(RemindListActivity$$ViewBinder remindListActivity$$ViewBinder, RemindListActivity remindListActivity) {
        binder = remindListActivity$$ViewBinder;
        activity = remindListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
