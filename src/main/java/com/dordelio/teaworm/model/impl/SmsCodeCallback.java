/*
 * Reports the reply to SmsModelImpl's verification-code request. State 1 passes the server message
 * to showSuggestions, and other states pass it to loadFail. Transport errors replace the message
 * with a fixed retry prompt.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class SmsCodeCallback implements RequestCallback {

    final SmsModelImpl model;

    SmsCodeCallback(SmsModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        if (state == 1){
            model.smsView.showSuggestions(message);
        }else {
            model.smsView.loadFail(ApiClient.ErrorType.STATE, message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.smsView.loadFail(errorType,"获取验证码失败，请重试");

    }
}
