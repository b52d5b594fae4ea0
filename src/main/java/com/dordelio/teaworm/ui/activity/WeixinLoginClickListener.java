/*
 * Forwards a debounced click on the WeChat sign-in control to LoginActivity.toLoginWeixin, passing
 * along the clicked view.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//微信授权登陆的点击监听
class WeixinLoginClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    WeixinLoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.toLoginWeixin(view);
    }
}
