/*
 * Loads tea markets near a location and reads back the last cached list. The request goes through
 * the inherited requester with MarketCallback, which reports to the TeahouseListView given at
 * construction and refreshes the cache that getCachedMarkets reads.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.NearbyTeahouseModel;
import com.dordelio.teaworm.presenter.TeahouseListView;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketModelImpl extends TeahouseModelImpl implements NearbyTeahouseModel {

    TeahouseListView marketView;

    public MarketModelImpl(TeahouseListView view) {
        this.marketView = view;
    }

    @Override
    public void loadNearby(String cityCode, double lat, double lng) {
        JSONObject param = new JSONObject();
        try {
            param.put("cityCode", cityCode);
            // JSONObject.put rejects NaN or infinite doubles with a JSONException. That exception
            // is only printed, so the request would go out without the remaining coordinates.
            param.put("lat", lat);
            param.put("lng", lng);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.teaMarketListPath, param, new MarketCallback(this));
    }

    public ArrayList<MarketObject> getCachedMarkets() {
        String json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.cacheMarketListKey, "");
        // Unlike ContactModelImpl's cache readers, this returns an empty list rather than null
        // when nothing is cached.
        ArrayList<MarketObject> datas = new ArrayList<>();
        if (!CommonUtils.isEmpty(json)) {
            datas = (ArrayList<MarketObject>) GsonTools.changeGsonToList(json, MarketObject.class);
        }
        return datas;
    }
}
