/*
 * Receives the RongIM connection result for LoginModel and reports it to the model's listener when
 * one is set.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.RongCloudEvent;
import com.dordelio.teaworm.library.utils.Logger;

import io.rong.imlib.RongIMClient;

class RongConnectCallback extends RongIMClient.ConnectCallback {

    final LoginModel model;

    RongConnectCallback(LoginModel model) {
        this.model = model;
    }

    /**
     * A rejected IM token triggers fetchToken(1), which asks the server for a refreshed token and
     * reconnects through TokenCallback.
     */
    public void onTokenIncorrect() {
        Logger.e("cuowu");
        model.fetchToken(1);
    }

    @Override
    public void onSuccess(Object o) {
        onConnected((String) o);
    }

    public void onConnected(String userId) {
        Logger.i("user_id");
        // Registers the RongCloudEvent listeners, when that singleton exists, before the login
        // listener is told of success.
        if (RongCloudEvent.getInstance() != null) {
            RongCloudEvent.getInstance().initListeners();
        }
        if (model.listener != null) {
            model.listener.onLoginSuccess();
        }
    }

    public void onError(RongIMClient.ErrorCode e) {
        Logger.e("cuowu_" + e);
        if (model.listener != null) {
            model.listener.onLoginFailed();
        }
    }
}
