/*
 * Shows the outcome of ContactModelImpl.setRemarkName only as a toast: a success text on state 1,
 * the server's message on any other state, and a fixed failure text on a request error, whose type
 * and message are discarded.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class RemarkNameCallback implements RequestCallback {

    final ContactModelImpl model;

    RemarkNameCallback(ContactModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int returnState, String returnMsg, String data, JSONObject json) {
        if (returnState == 1) {
            ToastUtils.showToast("修改成功!");
        } else {
            ToastUtils.showToast(returnMsg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        ToastUtils.showToast("修改失败!");
    }
}
