/*
 * Click handler for the request-code button that passes each tap, debounced by ButterKnife's base
 * class so rapid repeat taps are dropped, to BindMobileActivity.toReqCode with the view.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindMobileReqCodeClickListener extends DebouncingOnClickListener {
    final BindMobileActivity$$ViewBinder binder;
    final BindMobileActivity activity;
    BindMobileReqCodeClickListener(BindMobileActivity$$ViewBinder binder, BindMobileActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view){
    activity.toReqCode( view );;
    }
}
