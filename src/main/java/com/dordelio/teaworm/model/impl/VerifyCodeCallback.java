/*
 * Reports the result of a verification code request: state 1 shows the empty view, and any other
 * state passes the server message to loadFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import org.json.JSONObject;

class VerifyCodeCallback implements RequestCallback{
    final LoginModelImpl owner;

    VerifyCodeCallback(LoginModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        if(state == 1){
            owner.view.showEmpty();
        }else{
            owner.view.loadFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        // Transport errors keep their error type but replace the message with a fixed retry text.
        owner.view.loadFail(type, "获取验证码失败，请重试");
    }
}
