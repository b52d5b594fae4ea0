/*
 * Debounced click listener for the agreement page's back button; each accepted click calls
 * toFinish on the activity with the clicked view.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//协议页 返回按钮点击 监听
class ToFinishClickListener extends DebouncingOnClickListener {
    final AgreementActivity$$ViewBinder binder;
    final AgreementActivity agreementActivity;

    ToFinishClickListener(AgreementActivity$$ViewBinder viewBinder, AgreementActivity activity) {
        binder = viewBinder;
        agreementActivity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debounce is handled by the parent class, so quick repeated taps reach this method
        // only once.
        agreementActivity.toFinish(view);
    }
}
