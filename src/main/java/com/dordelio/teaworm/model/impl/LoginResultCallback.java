/*
 * Handles the login reply. On state 1 the data is parsed into a UserInfoObject, stored on the
 * application instance, and the view's loading indicator is hidden. Any other state, or a request
 * error, is passed to view.showFailure.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import org.json.JSONObject;

class LoginResultCallback implements RequestCallback {
    final LoginModelImpl owner;

    LoginResultCallback(LoginModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        Logger.i("login     state  " + state + "\n msg   " + msg);
        if (state == 1) {
            UserInfoObject res = GsonTools.changeGsonToBean(data, UserInfoObject.class);
            // If parsing gives null, the user is not stored, loading is not hidden, and no failure
            // is shown.
            if (res != null) {
                //update user data
                TeawormApplication.getInstance().setUserInfo(res);
                // This runs after setUserInfo, so the new user data is already stored when the
                // view reacts.
                owner.view.hideLoading();
            }
        } else {
            // Here the request succeeded but login did not, so the server's message is shown with
            // ErrorType.STATE.
            owner.view.showFailure(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.showFailure(type, msg);
    }
}
