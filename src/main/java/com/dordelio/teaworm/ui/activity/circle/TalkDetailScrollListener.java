/*
 * Scroll listener for the talk detail list whose two callbacks only call the
 * RecyclerView.OnScrollListener base methods, so attaching it adds nothing beyond the default
 * behaviour.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.support.v7.widget.RecyclerView;

class TalkDetailScrollListener extends RecyclerView.OnScrollListener {
    final TalkDetailActivity activity;

    TalkDetailScrollListener(TalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
