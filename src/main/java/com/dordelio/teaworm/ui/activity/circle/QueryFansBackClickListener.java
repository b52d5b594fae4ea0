/*
 * Forwards a debounced back tap on the fans screen to the activity's toFinish, passing along the
 * tapped view.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QueryFansBackClickListener extends DebouncingOnClickListener {
    final QueryFansActivity$$ViewBinder binder;
    final QueryFansActivity activity;

    QueryFansBackClickListener(QueryFansActivity$$ViewBinder queryFansActivity$$ViewBinder, QueryFansActivity queryFansActivity) {
        binder = queryFansActivity$$ViewBinder;
        activity = queryFansActivity;
    }

    /**
     * Because the base class is debouncing, taps that arrive before it re-enables clicks are
     * ignored, so toFinish runs once per burst.
     */
    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
