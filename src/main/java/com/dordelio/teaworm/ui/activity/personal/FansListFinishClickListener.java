/*
 * Passes a debounced click on its bound view to FansListActivity.toFinish with that view. A fast
 * double tap reaches doClick only once per debounce.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FansListFinishClickListener extends DebouncingOnClickListener {
    final FansListActivity$$ViewBinder binder;
    final FansListActivity activity;

    FansListFinishClickListener(FansListActivity$$ViewBinder binder, FansListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
