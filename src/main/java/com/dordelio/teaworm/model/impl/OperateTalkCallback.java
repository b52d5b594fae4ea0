/*
 * Callback for talk praise requests from TalkModelImpl2. A server reply of any code causes no
 * action, while a transport error shows its message as a toast.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class OperateTalkCallback implements RequestCallback {

    final TalkModelImpl2 owner;

    OperateTalkCallback(TalkModelImpl2 model) {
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
