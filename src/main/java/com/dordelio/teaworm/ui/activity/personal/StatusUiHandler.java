/*
 * Applies the certification submit result on the handler's thread. Both outcomes dismiss the
 * progress dialog. Success also shows a toast, posts an EventCenter with code 27 on the default
 * EventBus and closes the page. Failure shows the text carried in obj as a toast.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Handler;
import android.os.Message;

import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 认证信息提交结果: 0 成功, 1 失败(obj 为提示信息)
 */
class StatusUiHandler extends Handler {
    final StatusActivity activity;

    StatusUiHandler(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after the activity has begun finishing are dropped, so no dialog or
        // toast acts on a closing page.
        if (activity.isFinishing()) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.showDiadlogDismiss();
                ToastUtils.showToast("信息已经上传，请等待审核!");
                EventBus.getDefault().post(new EventCenter<>(27));
                activity.finish();
                break;
            case 1:
                activity.showDiadlogDismiss();
                // Concatenating with an empty string turns a null obj into the text "null" instead
                // of throwing.
                ToastUtils.showToast(msg.obj + "");
                break;
            default:
                break;
        }
    }
}
