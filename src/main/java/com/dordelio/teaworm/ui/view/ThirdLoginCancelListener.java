/*
 * Handles the cancel click in the third-party login dialog by calling ToastUtils.cancelThirdLogin
 * with the dialog's context and then dismissing its dialog.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

import com.dordelio.teaworm.utils.ToastUtils;

class ThirdLoginCancelListener implements View.OnClickListener {

    final ThirdLoginDialog thirdLoginDialog;

    ThirdLoginCancelListener(ThirdLoginDialog thirdLoginDialog) {
        this.thirdLoginDialog = thirdLoginDialog;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.cancelThirdLogin(thirdLoginDialog.context);
        thirdLoginDialog.dialog.dismiss();
    }
}
