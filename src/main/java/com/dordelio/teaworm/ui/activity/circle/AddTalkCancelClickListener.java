/*
 * Forwards a click to AddTalk2Activity.onCancelClick; the ButterKnife DebouncingOnClickListener
 * base drops rapid repeat clicks, so one double tap does not cancel twice.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTalkCancelClickListener extends DebouncingOnClickListener {
    final AddTalk2Activity$$ViewBinder binder;
    final AddTalk2Activity activity;

    AddTalkCancelClickListener(AddTalk2Activity$$ViewBinder binder, AddTalk2Activity target) {
        super();
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onCancelClick();
    }
}
