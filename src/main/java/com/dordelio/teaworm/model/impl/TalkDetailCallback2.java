/*
 * Handles the talk detail reply for TalkCommentModelImpl. Code 1 parses the data string into one
 * TalkDetailObject for the view's loadDetail. Any other code is reported through loadFail as a
 * STATE error with the server message, and transport errors keep their type.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class TalkDetailCallback2 implements RequestCallback {

    final TalkCommentModelImpl owner;

    TalkDetailCallback2(TalkCommentModelImpl model) {
        owner = model;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {
            TalkDetailObject talk = GsonTools.changeGsonToBean(data, TalkDetailObject.class);

            owner.callback.loadDetail(talk);
        } else {
            owner.callback.loadFail(ApiClient.ErrorType.STATE, msg);
        }

    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        owner.callback.loadFail(type, msg);
    }
}
