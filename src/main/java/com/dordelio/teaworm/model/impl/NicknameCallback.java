/*
 * Interprets the server's answer to a nickname submission for LoginModelImpl's view. Success
 * stores the returned user info in the application and hides loading. Three known rejection codes
 * call loadPayment with the original uid, token, nickname and mobile plus a reason message, and
 * anything else is shown through showFailure.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class NicknameCallback implements RequestCallback {

    final LoginModelImpl model;
    /**
     * Held so a rejection can hand the same values back to the view.
     */
    final String uid;
    final String token;
    final String nickname;
    final String mobile;

    NicknameCallback(LoginModelImpl model, String uid, String token, String nickname, String mobile) {
        this.model = model;
        this.uid = uid;
        this.token = token;
        this.nickname = nickname;
        this.mobile = mobile;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        Logger.i("state         " + state + "\nmsg                 " + msg + "\ndata               " + data);
        if (state == 1) {
            UserInfoObject userInfo = GsonTools.changeGsonToBean(data, UserInfoObject.class);
            // If the data parses to null, no view method is called.
            if (userInfo != null) {
                TeawormApplication.getInstance().setUserInfo(userInfo);
                model.view.hideLoading();
            }
        } else if (state == 101) {
            // Per the messages passed along, state 101 means the nickname is taken, 105 that it is
            // too long and 106 that it is not allowed.
            model.view.loadPayment(uid, token, nickname, mobile, "此昵称已被使用，请更换");
        } else if (state == 105) {
            model.view.loadPayment(uid, token, nickname, mobile, "昵称长度超限，请修改");
        } else if (state == 106) {
            model.view.loadPayment(uid, token, nickname, mobile, "昵称违规，请修改");
        } else {
            model.view.showFailure(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.view.showFailure(errorType, msg);
    }
}
