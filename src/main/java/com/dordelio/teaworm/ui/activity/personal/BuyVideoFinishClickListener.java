/*
 * Click handler that passes each tap, debounced by ButterKnife's base class so rapid repeat taps
 * are dropped, to BuyVideoActivity.toFinish, which takes no view argument.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyVideoFinishClickListener extends DebouncingOnClickListener {
    final BuyVideoActivity$$ViewBinder binder;
    final BuyVideoActivity activity;
    BuyVideoFinishClickListener(BuyVideoActivity$$ViewBinder binder, BuyVideoActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view){
    activity.toFinish( );;
    }
}
