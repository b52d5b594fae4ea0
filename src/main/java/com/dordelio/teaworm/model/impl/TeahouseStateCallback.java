/*
 * Turns a teahouse state reply into a boolean for the primary listener. On code 1 the data string
 * "1" means true and any other string means false. Failures go to onStateError with STATE or the
 * transport type.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class TeahouseStateCallback implements RequestCallback {
    final TeahouseModelImpl model;

    TeahouseStateCallback(TeahouseModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {
            model.primaryListener.onStateChanged(data.equals("1") ? true : false);
        } else {
            model.primaryListener.onStateError(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        model.primaryListener.onStateError(type, msg);
    }
}
