/*
 * Turns a debounced click on its bound view into a call to OfficialCertificationActivity.toFinish.
 * Unlike most click forwarders here, toFinish is called without the clicked view.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfficialCertificationFinishClickListener extends DebouncingOnClickListener {
    final OfficialCertificationActivity$$ViewBinder binder;
    final OfficialCertificationActivity activity;

    OfficialCertificationFinishClickListener(OfficialCertificationActivity$$ViewBinder binder, OfficialCertificationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFinish();
    }
}
