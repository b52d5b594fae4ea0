/*
 * Dialog button handler for ApplyCertificationActivity: cancel does nothing, and confirm places a
 * call to DefaultLibConfig.CALL_PHONE through ToastUtils.callPhone, with the activity as context.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.utils.DefaultLibConfig;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class CallPhoneDialogListener implements SelectAlertDialog.IdialogClick{
    final ApplyCertificationActivity activity;

    CallPhoneDialogListener(ApplyCertificationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCacelClick() {
    }

    @Override
    public void onSelectClick() {
        ToastUtils.callPhone(activity,DefaultLibConfig.CALL_PHONE);
    }
}
