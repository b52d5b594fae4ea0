/*
 * Click handler for the bind button that passes each tap, debounced by ButterKnife's base class so
 * rapid repeat taps are dropped, to BindMobileActivity.toBindMobile with the view.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindMobileBindClickListener extends DebouncingOnClickListener {
    final BindMobileActivity$$ViewBinder binder;
    final BindMobileActivity activity;
    BindMobileBindClickListener(BindMobileActivity$$ViewBinder binder, BindMobileActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view){
    activity.toBindMobile( view );;
    }
}
