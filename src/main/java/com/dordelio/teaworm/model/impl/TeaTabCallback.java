/*
 * Turns a server reply for a ChooseServeModelImpl into presenter calls. State 1 calls
 * view.onSuccess with no payload, other states report ErrorType.STATE with the server's message,
 * and transport errors pass through unchanged.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class TeaTabCallback implements RequestCallback {
    final ChooseServeModelImpl model;

    TeaTabCallback(ChooseServeModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            model.view.onSuccess();
        }else {
            model.view.onError(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType error, String msg) {
        model.view.onError(error, msg);
    }
}
