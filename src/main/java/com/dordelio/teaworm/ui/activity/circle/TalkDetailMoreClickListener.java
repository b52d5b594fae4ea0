/*
 * Forwards a debounced tap on the talk detail "more" control to TalkDetailActivity.onMoreClick, so
 * a burst of rapid taps opens it only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TalkDetailMoreClickListener extends DebouncingOnClickListener {
    final TalkDetailActivity$$ViewBinder binder;
    final TalkDetailActivity activity;

    TalkDetailMoreClickListener(TalkDetailActivity$$ViewBinder talkDetailActivity$$ViewBinder, TalkDetailActivity talkDetailActivity) {
        binder = talkDetailActivity$$ViewBinder;
        activity = talkDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onMoreClick();
    }
}
