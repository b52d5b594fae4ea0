/*
 * Forwards a debounced click on its bound view to PastTeaCardActivity.toFinish, passing the view.
 * The base class filters out repeat taps before calling doClick.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PastTeaCardFinishClickListener extends DebouncingOnClickListener {
    final PastTeaCardActivity$$ViewBinder binder;
    final PastTeaCardActivity activity;

    PastTeaCardFinishClickListener(PastTeaCardActivity$$ViewBinder binder, PastTeaCardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
