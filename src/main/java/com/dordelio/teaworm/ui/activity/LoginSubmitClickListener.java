/*
 * Forwards a debounced click on the login submit control to LoginActivity.onLoginSubmitClick(),
 * holding the view binder and the activity it was created with.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSubmitClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onLoginSubmitClick();
    }
}
