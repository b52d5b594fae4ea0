/*
 * Handles the sign-in reply for SignModel. On type 1 the raw data string is saved under
 * signInViewKey in preferences, then parsed into a SignObject and shown. Any other type, or a
 * request error, goes to the presenter's loadFail, using STATE for failures the server reports.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.SignObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import org.json.JSONObject;

class SignCallback implements RequestCallback {

    final SignModel model;

    SignCallback(SignModel model) {
        this.model = model;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        if (type == 1) {
            SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.signInViewKey, data);
            SignObject signInfo = GsonTools.changeGsonToBean(data, SignObject.class);
            model.view.loadData(signInfo);
        } else {
            model.view.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        model.view.loadFail(errorType, errorMsg);
    }
}
