/*
 * Click handler that passes each tap, debounced by ButterKnife's base class so rapid repeat taps
 * are dropped, to CollectActivity.toFinish along with the tapped view.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectFinishClickListener extends DebouncingOnClickListener {
    final CollectActivity$$ViewBinder binder;
    final CollectActivity activity;
    CollectFinishClickListener(CollectActivity$$ViewBinder binder, CollectActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view){
    activity.toFinish( view );;
    }
}
