/*
 * Forwards a debounced click on the login screen's close control to LoginActivity.toClose(),
 * keeping the generated view binder and the activity it was built with.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//关闭按钮点击 监听
class CloseClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    CloseClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.toClose();
    }
}
