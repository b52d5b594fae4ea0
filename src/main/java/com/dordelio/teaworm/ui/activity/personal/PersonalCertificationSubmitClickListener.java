/*
 * Forwards a debounced click on its bound view to PersonalCertificationActivity.onSubmitClick
 * without passing the view. The base class's debounce keeps a quick double tap from calling it
 * twice.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCertificationSubmitClickListener extends DebouncingOnClickListener {
    final PersonalCertificationActivity$$ViewBinder binder;
    final PersonalCertificationActivity activity;

    PersonalCertificationSubmitClickListener(PersonalCertificationActivity$$ViewBinder binder, PersonalCertificationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSubmitClick();
    }
}
