/*
 * Handles the profile reply for MyCenterModel. On type 1 it parses data into a UserInfoObject and
 * stores it in the model's userInfo. It then saves the raw JSON under mainPersonalKey for
 * getCachedUserInfo, shows the profile, and merges selected fields into the application's user
 * object.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import org.json.JSONObject;

class UserInfoCallback implements RequestCallback {

    private final MyCenterModel model;

    UserInfoCallback(MyCenterModel mycentermodel) {
        this.model = mycentermodel;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        if (type == 1) {
            UserInfoObject infoObject = GsonTools.changeGsonToBean(data, UserInfoObject.class);
            model.userInfo = infoObject;
            SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.mainPersonalKey, data);
            model.view.loadUserInfo(infoObject);
            // Runs after the view is updated; saveUserInfo ignores a null result.
            model.saveUserInfo(model.userInfo);
        } else {
            model.view.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        model.view.loadFail(errorType, errorMsg);
    }
}
