/*
 * Handles the IM token reply for LoginModel. On type 1 it reads data.token from the full response,
 * stores it as the app's RyToken, and then connects with it through connectIm.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class TokenCallback implements RequestCallback {

    final LoginModel model;

    TokenCallback(LoginModel model) {
        this.model = model;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        if (type == 1) {
            try {
                // Reads from origin rather than from the data string. A missing data object or
                // token field throws JSONException, and then no connection is attempted.
                String rcToken = origin.getJSONObject("data").getString("token");
                TeawormApplication.getInstance().setRyToken(rcToken);
                model.connectIm(rcToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
    }
}
