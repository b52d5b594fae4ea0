/*
 * Turns a code-1 reply into event 38 with a Boolean that is true exactly when data equals "1";
 * failures and other codes post nothing.
 */
package com.dordelio.teaworm.api.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class ToggleResultCallback implements RequestCallback {

    final TeawormApiImpl api;

    ToggleResultCallback(TeawormApiImpl api) {
        this.api = api;
    }

    @Override
    public void onResult(int errorCode, String msg, String data, JSONObject obj) {
        if (errorCode == 1) {
            // Example: data "1" gives true, while "0", "true" or "" give false; data must be
            // non-null here.
            de.greenrobot.event.EventBus.getDefault().post(new EventCenter<>(38, data.equals("1")));
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {

    }
}
