/*
 * Builds and sends the certification request off the UI thread, then reports the outcome through
 * the activity's uiHandler. run packs the token, the certification text and both photos (as
 * Base64) into JSON and sends it with this object as the callback. Status 1 becomes message 0. Any
 * other status, or an error, becomes message 1 with the text in obj.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Message;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.FileUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证信息提交线程: 图片转 Base64 后提交, 结果交给 uiHandler
 */
class StatusSubmitThread extends Thread implements RequestCallback {
    final StatusActivity activity;

    StatusSubmitThread(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        JSONObject data = new JSONObject();
        try {
            data.put("token", TeawormApplication.getInstance().getToken());
            data.put("certInfo", activity.confirmContent);
            // Reading and Base64-encoding both image files happens here, on this thread rather
            // than the UI thread.
            data.put("idInfo", FileUtil.getPicBase64(activity.identityPhotoPath));
            data.put("posiInfo", FileUtil.getPicBase64(activity.positionPhotoPath));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callbacks only post to uiHandler and do not touch views, so all UI work runs on the
        // handler's thread.
        activity.progressHelper.sendJsonWithCallback(ApiConfig.publishCertificationPath, data, this);
    }

    @Override
    public void onResult(int status, String msg, String body, JSONObject data) {
        Message message = activity.uiHandler.obtainMessage();
        if (status == 1) {
            // For StatusUiHandler, what 0 means success; no obj is needed.
            message.what = 0;
        } else {
            message.what = 1;
            // what 1 carries the server message in obj, which is shown as the failure toast.
            message.obj = msg;
        }
        activity.uiHandler.sendMessage(message);
    }

    @Override
    public void onError(ApiClient.ErrorType error, String errorMsg) {
        Message message = activity.uiHandler.obtainMessage();
        message.what = 1;
        message.obj = errorMsg;
        activity.uiHandler.sendMessage(message);
    }
}
