/*
 * Reports the publish request sent by TeahouseHandler to the teahouse model's tertiary listener.
 * Code 1 calls onJoinSuccess, and any other code becomes a STATE failure with the server message.
 * Transport errors pass their own type.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class JoinTeahouseCallback implements RequestCallback {
    final TeahouseHandler handler;

    JoinTeahouseCallback(TeahouseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {
            handler.model.tertiaryListener.onJoinSuccess();
        } else {
            handler.model.tertiaryListener.onJoinFailure(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        handler.model.tertiaryListener.onJoinFailure(type, msg);
    }
}
