/*
 * Click handler that passes each tap, debounced by ButterKnife's base class so rapid repeat taps
 * are dropped, to BindIdActivity.toBindMobile along with the tapped view.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindIdMobileClickListener extends DebouncingOnClickListener {
    final BindIdActivity$$ViewBinder binder;
    final BindIdActivity activity;
    BindIdMobileClickListener(BindIdActivity$$ViewBinder binder, BindIdActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view){
    activity.toBindMobile( view );;
    }
}
