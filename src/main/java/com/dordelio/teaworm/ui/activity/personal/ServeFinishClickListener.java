/*
 * Passes clicks on the bound back button to ServeActivity.toFinish with the clicked view. The
 * debouncing base class filters repeated taps.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServeFinishClickListener extends DebouncingOnClickListener {
    final ServeActivity$$ViewBinder binder;
    final ServeActivity activity;

    ServeFinishClickListener(ServeActivity$$ViewBinder binder, ServeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish(view);
    }
}
