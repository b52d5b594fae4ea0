/*
 * Handles the hot-tab list reply for TalkModelImpl2. On code 1 it parses the tabs, replaces the
 * contents of the model's hotTabs, caches the raw JSON in shared preferences and passes the new
 * tabs to the view. A non-1 code or a transport error calls loadFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONObject;

class HotTabsCallback implements RequestCallback {

    final TalkModelImpl2 owner;

    HotTabsCallback(TalkModelImpl2 model) {
        owner = model;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {

            ArrayList<HotTabObject> hotTab = (ArrayList<HotTabObject>) GsonTools.changeGsonToList(data, HotTabObject.class);

            owner.hotTabs.clear();
            owner.hotTabs.addAll(hotTab);
            // The raw data string is stored under circleHotKey so that TalkModelImpl2.loadHotTabs
            // can rebuild this list from the cache before the next network reply arrives.
            SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.circleHotKey, data);

            owner.callback.loadData(hotTab);

        } else {
            owner.callback.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        owner.callback.loadFail(type, msg);
    }
}
