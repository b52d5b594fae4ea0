/*
 * Routes a debounced click on its bound view to OpinionActivity.toSubmitOpinion with that view, so
 * each click the debounce accepts makes one submit call.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpinionSubmitClickListener extends DebouncingOnClickListener {
    final OpinionActivity$$ViewBinder binder;
    final OpinionActivity activity;

    OpinionSubmitClickListener(OpinionActivity$$ViewBinder binder, OpinionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toSubmitOpinion(view);
    }
}
