/*
 * Handles the reply for the opened city list. It caches the whole JSON in preferences on success
 * and then lets the LocationPresenter parse it.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import org.json.JSONObject;

/**
 * 开通城市列表: 缓存后显示
 */
class CityListCallback implements RequestCallback {
    final LocationPresenter presenter;

    CityListCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            // Only a state 1 reply is saved, so a failed reply never overwrites a good cached
            // list.
            SharePrefUtil.saveString(presenter.view5, PreferenceKeys.cityListKey, json.toString());
        }
        // Runs for every state, so the presenter must cope with a failure body too.
        presenter.parseCityResponse(json);
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        // Errors only show a message; no parsing or caching happens.
        presenter.view5.showMessage(msg);
    }
}
