/*
 * Passes each tap on to the web activity's onClick along with the tapped view; ButterKnife's
 * debouncing base class drops taps that arrive too soon after the previous one.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasicWebActivityClickListener extends DebouncingOnClickListener {

    final BasicWebActivity$$ViewBinder binder;

    final BasicWebActivity activity;

    BasicWebActivityClickListener(BasicWebActivity$$ViewBinder binder, BasicWebActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
