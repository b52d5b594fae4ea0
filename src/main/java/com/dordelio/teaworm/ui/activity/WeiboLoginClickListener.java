/*
 * Forwards a debounced click on the Weibo sign-in control to LoginActivity.toLoginWeibo, passing
 * along the clicked view.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//微博授权登陆的点击监听
class WeiboLoginClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    WeiboLoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.toLoginWeibo(view);
    }
}
