/*
 * Passes a debounced click on its bound view to FocusListActivity.toFinish with that view. A fast
 * double tap reaches doClick only once per debounce.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FocusListFinishClickListener extends DebouncingOnClickListener {
    final FocusListActivity$$ViewBinder binder;
    final FocusListActivity activity;

    FocusListFinishClickListener(FocusListActivity$$ViewBinder binder, FocusListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
