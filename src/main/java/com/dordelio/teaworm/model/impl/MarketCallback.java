/*
 * Handles the nearby tea market list requested by MarketModelImpl.loadNearby. On state 1 it parses
 * the list, stores the raw JSON for MarketModelImpl.getCachedMarkets and passes the list to
 * marketView; otherwise it reports the failure through showError.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONObject;

class MarketCallback implements RequestCallback {

    final MarketModelImpl model;

    MarketCallback(MarketModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        // Logs the server message for every response, successful or not.
        Logger.i("market.msg          " + msg);
        if (state == 1) {
            ArrayList<MarketObject> markets = (ArrayList<MarketObject>) GsonTools.changeGsonToList(data, MarketObject.class);
            // The cache holds only the latest successful response, overwriting the previous one.
            SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.cacheMarketListKey, data);
            model.marketView.loadMarket(markets);
        } else {
            model.marketView.showError(ApiClient.ErrorType.VOLLEY, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.marketView.showError(errorType, msg);
    }
}
