/*
 * Callback for comment praise requests from TalkCommentModelImpl. A server reply triggers no
 * action, whatever its code. Only a transport error is shown, as a toast of its message.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class OperateCommentCallback implements RequestCallback {

    final TalkCommentModelImpl owner;

    OperateCommentCallback(TalkCommentModelImpl model) {
        owner = model;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        ToastUtils.showToast(msg);
    }
}
