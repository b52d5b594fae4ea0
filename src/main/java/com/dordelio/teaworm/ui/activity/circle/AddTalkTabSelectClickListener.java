/*
 * Forwards a click to AddTalk2Activity.onTabSelectClick, passing the clicked view so the activity
 * can tell which tab was tapped; the debouncing base ignores rapid repeats.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTalkTabSelectClickListener extends DebouncingOnClickListener{
    final AddTalk2Activity$$ViewBinder binder;
    final AddTalk2Activity activity;

    AddTalkTabSelectClickListener(AddTalk2Activity$$ViewBinder binder, AddTalk2Activity target) {
        super();
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.onTabSelectClick(v);
    }
}
