/*
 * Forwards a debounced tap on the talk detail back control to TalkDetailActivity.onBackClick, so a
 * burst of rapid taps reaches the activity only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TalkDetailBackClickListener extends DebouncingOnClickListener {
    final TalkDetailActivity$$ViewBinder binder;
    final TalkDetailActivity activity;

    TalkDetailBackClickListener(TalkDetailActivity$$ViewBinder talkDetailActivity$$ViewBinder, TalkDetailActivity talkDetailActivity) {
        binder = talkDetailActivity$$ViewBinder;
        activity = talkDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
