/*
 * Delivers the outcome of an opinion submission to OpinionActivity on the thread of the handler's
 * looper.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Handler;
import android.os.Message;

import com.dordelio.teaworm.utils.ToastUtils;

class OpinionHandler extends Handler {
    final OpinionActivity activity;

    OpinionHandler(OpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive once the activity is finishing are dropped. what 0 dismisses the
        // dialog, shows the fixed success toast and closes the screen. what 1 dismisses the dialog
        // and toasts msg.obj, where a null obj shows as "null". Any other code does nothing.
        if (!activity.isFinishing()) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    activity.showDiadlogDismiss();
                    ToastUtils.showToast("提交成功");
                    activity.finish();
                    break;
                case 1:
                    activity.showDiadlogDismiss();
                    ToastUtils.showToast(String.valueOf(msg.obj));
                    break;
            }
        }
    }
}
