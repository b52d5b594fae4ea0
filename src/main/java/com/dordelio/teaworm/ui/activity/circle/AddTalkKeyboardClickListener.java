/*
 * Forwards a click to AddTalk2Activity.onKeyboardClick; the ButterKnife DebouncingOnClickListener
 * base drops rapid repeat clicks, so a quick double tap triggers the handler only once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTalkKeyboardClickListener extends DebouncingOnClickListener{
    final AddTalk2Activity$$ViewBinder binder;
    final AddTalk2Activity activity;

    AddTalkKeyboardClickListener(AddTalk2Activity$$ViewBinder binder, AddTalk2Activity target) {
        super();
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onKeyboardClick();
    }
}
