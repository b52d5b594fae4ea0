/*
 * Handles the result of an image upload dialog for certification. On success it submits the
 * entered business number and the settled object's id through the presenter; on failure it shows a
 * fixed toast.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.dordelio.teaworm.ui.view.ImageUploadDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class UploadResultListener implements ImageUploadDialog.UploadImageListener {

    final CertificationDataActivity activity;

    UploadResultListener(CertificationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess() {
        // The text field is read when the callback fires, so edits made while the upload ran are
        // included in the submission.
        activity.presenter.submitCertification(activity.businessNum.getText().toString() ,
                activity.settledObject.getThId());
    }

    @Override
    public void onUpliadFail() {
        ToastUtils.showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25,\u8bf7\u91cd\u8bd5!");
    }

}
