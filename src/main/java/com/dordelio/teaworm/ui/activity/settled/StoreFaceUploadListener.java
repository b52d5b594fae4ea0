/*
 * Image upload dialog callback. After a successful upload the store-face activity submits its
 * settled data; a failed upload only shows a toast.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.dordelio.teaworm.ui.view.ImageUploadDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class StoreFaceUploadListener implements ImageUploadDialog.UploadImageListener {
    final StoreFaceActivity activity;

    StoreFaceUploadListener(StoreFaceActivity target) {
        this.activity = target;
    }

    @Override
    public void onUploadSuccess() {
        this.activity.submitSettled();
    }

    @Override
    public void onUpliadFail() {
        ToastUtils.showToast("图片上传失败,请重试!");
    }
}
