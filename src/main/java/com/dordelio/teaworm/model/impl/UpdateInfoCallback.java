/*
 * Forwards the outcome of a profile update to the caller's ToggleCallback. A server reply passes
 * its type with true; a request error passes 3 with false.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class UpdateInfoCallback implements RequestCallback {

    private final MyCenterModel model;
    private final ToggleCallback callback;

    UpdateInfoCallback(MyCenterModel mycentermodel, ToggleCallback togglecallback) {
        this.model = mycentermodel;
        this.callback = togglecallback;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        callback.onToggle(type, true);
    }

    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        callback.onToggle(3, false);
    }
}
