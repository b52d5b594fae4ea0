/*
 * Reports the result of saving a picture from PictureScanActivity as a toast: a message naming the
 * album on success, or a retry prompt on failure. The saved path is not shown.
 */
package com.dordelio.teaworm.ui.activity;

import com.dordelio.teaworm.library.utils.FileDownLoad;
import com.dordelio.teaworm.utils.ToastUtils;

class PictureSaveDownloadListener implements FileDownLoad.FileDownloadListener {
    final PictureScanActivity pictureScanActivity;

    PictureSaveDownloadListener(PictureScanActivity activity) {
        pictureScanActivity = activity;
    }

    @Override
    public void onSuccess(String path) {
        ToastUtils.showToast("图片已保存(手机相册>茶虫)");
    }

    @Override
    public void onFail() {
        ToastUtils.showToast("图片保存失败，请重试！");
    }
}
