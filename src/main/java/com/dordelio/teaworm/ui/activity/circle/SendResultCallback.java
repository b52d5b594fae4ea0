/*
 * Handles the server reply to publishing a talk. The progress dialog is dismissed first on both
 * the result and the error path. A code of 1 hands the activity's photos and the returned data to
 * the background service and closes the page; any other code, or an error, shows the message as a
 * toast.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class SendResultCallback implements RequestCallback {
    final AddTalkActivity activity;

    SendResultCallback(AddTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject body) {
        activity.showDiadlogDismiss();
        if (code == 1) {
            // 图片交给后台服务上传
            if (activity.teawormService != null) {
                // Skipped while the service is not bound, so no upload is requested from here in
                // that case.
                activity.teawormService.sendTalkNotify(activity.photos, data);
            }
            activity.finish();
        } else {
            ToastUtils.showMessage(msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String errorMessage) {
        activity.showDiadlogDismiss();
        ToastUtils.showMessage(errorMessage);
    }
}
