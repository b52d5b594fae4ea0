/*
 * Forwards a debounced click to LoginActivity.onGetVerticode(); DebouncingOnClickListener drops
 * clicks that arrive before it re-enables itself, so a quick double tap makes one call.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//获取验证码点击 监听
class GetVerticodeClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    GetVerticodeClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onGetVerticode();
    }
}
