/*
 * Forwards a debounced click on the QQ sign-in control to LoginActivity.toLoginQq, passing along
 * the clicked view.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// qq授权登陆的点击监听
class QqLoginClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    QqLoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.toLoginQq(view);
    }
}
