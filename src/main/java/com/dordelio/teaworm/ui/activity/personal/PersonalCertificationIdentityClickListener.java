/*
 * Forwards a debounced click on its bound view to PersonalCertificationActivity.onIdentityClick
 * without passing the view. The base DebouncingOnClickListener calls doClick only for clicks its
 * debounce accepts.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCertificationIdentityClickListener extends DebouncingOnClickListener {
    final PersonalCertificationActivity$$ViewBinder binder;
    final PersonalCertificationActivity activity;

    PersonalCertificationIdentityClickListener(PersonalCertificationActivity$$ViewBinder binder, PersonalCertificationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onIdentityClick();
    }
}
