/*
 * On every edit to the mobile number field, calls LoginActivity.mobileTextChange() from
 * onTextChanged, after the text has already changed; the before and after callbacks do nothing.
 */
package com.dordelio.teaworm.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

//手机号码文字 监听
class MobileTextWatcher implements TextWatcher {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    MobileTextWatcher(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.mobileTextChange();
    }

    @Override public void afterTextChanged(Editable s) {
    }
}
