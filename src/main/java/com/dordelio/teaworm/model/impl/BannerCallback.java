/*
 * Turns the reply to ArticleInfoModelImpl's banner request into ads for its adView. Unlike
 * AdListCallback, it keeps no copy and writes no cache: the parsed list goes straight to
 * showAdData.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class BannerCallback implements RequestCallback {

    final ArticleInfoModelImpl model;

    BannerCallback(ArticleInfoModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        Logger.i("found banner.data                " + data);
        if (state == 1){
            List<AdObject> objects = (List<AdObject>) GsonTools.changeGsonToList(data,AdObject.class);
            // showAdData takes an ArrayList, so the parsed List is cast to that type.
            model.adView.showAdData((ArrayList<AdObject>) objects);
        }else {
            // Any state other than 1 is reported as ErrorType.STATE together with the server
            // message.
            model.adView.onShowAdFail(ApiClient.ErrorType.STATE,message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.adView.onShowAdFail(errorType,message);
    }
}
