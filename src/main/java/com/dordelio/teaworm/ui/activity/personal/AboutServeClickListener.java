/*
 * Forwards a click on its bound view to AboutActivity.toServe, passing the clicked view along. The
 * DebouncingOnClickListener base drops a repeat click that arrives before its debounce resets.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutServeClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutServeClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toServe(view);
    }
}
