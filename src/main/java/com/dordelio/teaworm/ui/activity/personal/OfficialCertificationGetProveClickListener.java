/*
 * Forwards a debounced click on its bound view to OfficialCertificationActivity.toGetProve with
 * the view. DebouncingOnClickListener's onClick wraps doClick, so repeated taps before the
 * debounce resets are ignored.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfficialCertificationGetProveClickListener extends DebouncingOnClickListener {
    final OfficialCertificationActivity$$ViewBinder binder;
    final OfficialCertificationActivity activity;

    OfficialCertificationGetProveClickListener(OfficialCertificationActivity$$ViewBinder binder, OfficialCertificationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toGetProve(view);
    }
}
