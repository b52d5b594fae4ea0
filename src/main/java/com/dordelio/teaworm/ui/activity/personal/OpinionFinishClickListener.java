/*
 * Relays a debounced click on its bound view to OpinionActivity.toFinish with the view. doClick
 * runs only when the base class's debounce lets the click through.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpinionFinishClickListener extends DebouncingOnClickListener {
    final OpinionActivity$$ViewBinder binder;
    final OpinionActivity activity;

    OpinionFinishClickListener(OpinionActivity$$ViewBinder binder, OpinionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
