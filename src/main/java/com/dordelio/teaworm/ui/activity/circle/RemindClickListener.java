/*
 * Passes clicks on the bound view to AddTalkActivity.onRemindClick with the clicked view. The
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindClickListener extends DebouncingOnClickListener {
    final AddTalkActivity$$ViewBinder binder;
    final AddTalkActivity activity;

    RemindClickListener(AddTalkActivity$$ViewBinder binder, AddTalkActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onRemindClick(view);
    }
}
