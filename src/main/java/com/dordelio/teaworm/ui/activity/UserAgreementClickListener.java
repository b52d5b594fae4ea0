/*
 * Forwards a debounced click on the user agreement link to LoginActivity.onUserAgreementClick(),
 * holding the view binder and the activity it was created with.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//用户协议的点击监听
class UserAgreementClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    UserAgreementClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onUserAgreementClick();
    }
}
