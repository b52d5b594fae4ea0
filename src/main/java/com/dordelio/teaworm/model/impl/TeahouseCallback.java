/*
 * Handles the teahouse location reply for ArticleInfoModelImpl.onShare. On state 1, the data
 * becomes one HouseDetailObject shown through articleView.showTeaData. Any other state or a
 * transport error goes to onShowTeaFail with its message. The raw data is logged first on every
 * reply.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class TeahouseCallback implements RequestCallback {

    final ArticleInfoModelImpl model;

    TeahouseCallback(ArticleInfoModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        Logger.i("found teahouse.data                " + data);
        if (state == 1){
            HouseDetailObject object = GsonTools.changeGsonToBean(data, HouseDetailObject.class);
            model.articleView.showTeaData(object);
        }else {
            model.articleView.onShowTeaFail(ApiClient.ErrorType.STATE,message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.articleView.onShowTeaFail(errorType,message);
    }
}
