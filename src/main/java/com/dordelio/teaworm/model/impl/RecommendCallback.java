/*
 * Parses the recommendation reply into a list of RecommendFocusObject and passes it to the
 * FollowModel's presenter. A type other than 1 is reported as a STATE failure with the server
 * message. A request error passes its own type and message through.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.RecommendFocusObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class RecommendCallback implements RequestCallback {

    private final FollowModel model;

    RecommendCallback(FollowModel followmodel) {
        this.model = followmodel;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        if (type == 1) {
            ArrayList recommends = (ArrayList) GsonTools.changeGsonToList(data, RecommendFocusObject.class);
            model.view.loadRecommends(recommends);
        } else {
            model.view.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        model.view.loadFail(errorType, errorMsg);
    }
}
