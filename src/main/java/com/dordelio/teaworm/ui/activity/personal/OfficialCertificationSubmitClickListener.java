/*
 * Sends a debounced click on its bound view to OfficialCertificationActivity.toSubmit along with
 * that view. The base class's debounce keeps a quick double tap from calling toSubmit twice.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfficialCertificationSubmitClickListener extends DebouncingOnClickListener {
    final OfficialCertificationActivity$$ViewBinder binder;
    final OfficialCertificationActivity activity;

    OfficialCertificationSubmitClickListener(OfficialCertificationActivity$$ViewBinder binder, OfficialCertificationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toSubmit(view);
    }
}
