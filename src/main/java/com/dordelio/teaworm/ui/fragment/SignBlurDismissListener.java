/*
 * Closes the sign-in dialog fragment with state loss allowed, so the call does not throw after the
 * host's state has been saved.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

/**
 * 关闭签到结果弹窗
 */
class SignBlurDismissListener implements View.OnClickListener {
    final SignBlurFragment fragment;

    SignBlurDismissListener(SignBlurFragment signBlurFragment) {
        fragment = signBlurFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissAllowingStateLoss();
    }
}
