/*
 * Answers the two buttons of a SelectAlertDialog shown from ConnectActivity. Confirming hands the
 * activity and the configured DefaultLibConfig.CALL_PHONE number to ToastUtils.callPhone, and
 * cancelling does nothing.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.utils.DefaultLibConfig;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class ConnectCallConfirmListener implements SelectAlertDialog.IdialogClick {
    final ConnectActivity activity;

    ConnectCallConfirmListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectClick() {
        ToastUtils.callPhone(activity, DefaultLibConfig.CALL_PHONE);
    }

    @Override
    public void onCacelClick() {

    }
}
