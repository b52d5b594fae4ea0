/*
 * Maps a share result code to a toast message, shown on the thread whose looper this handler was
 * created with.
 */
package com.dordelio.teaworm.ui.view;

import android.os.Handler;
import android.os.Message;

import com.dordelio.teaworm.utils.ToastUtils;

class ShareResultHandler extends Handler {

    final ShareDialog shareDialog;

    /**
     * The no-argument Handler super constructor binds this handler to the creating thread's
     * looper.
     */
    ShareResultHandler(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String text = null;
        // Code 0 reports failure, and 1 to 4 each report success on one platform. Any other code
        // leaves text null.
        switch (msg.what) {
            case 0:
                text = "分享失败";
                break;
            case 1:
                text = "QQ分享成功";
                break;
            case 2:
                text = "微信分享成功";
                break;
            case 3:
                text = "朋友圈分享成功";
                break;
            case 4:
                text = "新浪微博分享成功";
                break;
        }
        ToastUtils.showToast(text);
    }
}
