/*
 * Handles the user info reply for TalkModelImpl2.loadUserInfo. Code 1 parses the data string into
 * a UserInfoObject and passes it to the ResultView's loadData. A non-1 code reports a STATE
 * failure with the server message, and a transport error keeps its own type.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class UserInfoCallback2 implements RequestCallback {
    final TalkModelImpl2 owner;

    UserInfoCallback2(TalkModelImpl2 model) {
        owner = model;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {
            UserInfoObject objUser = GsonTools.changeGsonToBean(data, UserInfoObject.class);
            owner.callback.loadData(objUser);
        } else {
            owner.callback.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        owner.callback.loadFail(type, msg);
    }
}
