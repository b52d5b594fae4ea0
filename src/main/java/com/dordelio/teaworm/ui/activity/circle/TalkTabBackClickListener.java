/*
 * Forwards the back button click to TalkTabDetailActivity.onBackClick; the ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks, so a quick double tap goes back only
 * once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TalkTabBackClickListener extends DebouncingOnClickListener {
    final TalkTabDetailActivity$$ViewBinder binder;
    final TalkTabDetailActivity activity;

    TalkTabBackClickListener(TalkTabDetailActivity$$ViewBinder binder, TalkTabDetailActivity target) {
        super();
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBackClick();
    }
}
