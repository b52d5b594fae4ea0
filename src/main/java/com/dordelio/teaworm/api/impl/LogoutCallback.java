/*
 * Handles the reply to the device-info request sent by uploadDeviceInfo. When the code is 1 and
 * data is "0" in any case, it posts events 37 and then 35 on the default EventBus; errors are
 * ignored.
 */
package com.dordelio.teaworm.api.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class LogoutCallback implements RequestCallback {

    final TeawormApiImpl api;

    LogoutCallback(TeawormApiImpl api) {
        this.api = api;
    }

    @Override
    public void onResult(int errorCode, String msg, String data, JSONObject obj) {
        if (errorCode == 1) {
            // data must be non-null whenever the code is 1, since equalsIgnoreCase is called on
            // it.
            if (data.equalsIgnoreCase("0")) {
                de.greenrobot.event.EventBus.getDefault().post(new EventCenter<>(37));
                de.greenrobot.event.EventBus.getDefault().post(new EventCenter<>(35));
            }
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
    }
}
