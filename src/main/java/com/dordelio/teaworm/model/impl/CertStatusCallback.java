/*
 * Handles the certification status reply for CertStatusModelImpl. On state 1, the data is parsed
 * into one CerStausObject and passed to certView.loadStatus. Otherwise certView.loadFail receives
 * the error type and the message.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.CerStausObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class CertStatusCallback implements RequestCallback {

    final CertStatusModelImpl model;

    CertStatusCallback(CertStatusModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        if (state == 1) {
            CerStausObject object = GsonTools.changeGsonToBean(data, CerStausObject.class);
            model.certView.loadStatus(object);
        } else {
            // Server-side failures are tagged ErrorType.STATE, which separates them from the
            // transport errors handled in onError.
            model.certView.loadFail(ApiClient.ErrorType.STATE, message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.certView.loadFail(errorType, message);
    }
}
