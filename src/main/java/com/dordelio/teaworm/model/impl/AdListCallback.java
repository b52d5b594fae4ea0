/*
 * Handles the reply to an ad banner request that AdModelImpl makes for one tab type. On success it
 * replaces the model's shared adList with the parsed ads, caches the raw JSON under a key ending
 * in the type, and hands the list to adView. Any failure goes to adView.loadFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONObject;

class AdListCallback implements RequestCallback {

    final AdModelImpl model;
    final int type;

    AdListCallback(AdModelImpl model, int type) {
        this.model = model;
        this.type = type;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        if (state == 1) {
            ArrayList<AdObject> objects = (ArrayList<AdObject>) GsonTools.changeGsonToList(data, AdObject.class);
            model.adList.clear();
            model.adList.addAll(objects);
            // The key adBannerKey + "_" + type must match the one AdModelImpl.getCachedAds reads;
            // for example, type 2 gives adBannerKey_2.
            SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.adBannerKey+"_"+type,data);
            model.adView.loadData(model.adList);
        } else {
            model.adView.loadFail(ApiClient.ErrorType.STATE,message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.adView.loadFail(errorType, message);
    }
}
