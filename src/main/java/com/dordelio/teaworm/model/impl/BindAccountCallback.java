/*
 * Reports the bind-account reply to BindIdPresenter. On state 1, the server message (not the data)
 * goes to setAmount together with the bind type the request was sent with. Other states and
 * transport errors go to loadFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class BindAccountCallback implements RequestCallback {

    final BindAccountModelImpl model;
    final int type;

    BindAccountCallback(BindAccountModelImpl model, int type) {
        this.model = model;
        this.type = type;
    }

    @Override
    public void onResult(int state, String message, String dataString, JSONObject dataJson) {
        if (state == 1) {
            model.bindView.setAmount(message, type);
        } else {
            model.bindView.loadFail(ApiClient.ErrorType.STATE, message);
        }
    }


    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.bindView.loadFail(errorType, message);
    }
}
