/*
 * Handles a paged teahouse list reply for TeahouseModelImpl. It logs the raw data and message,
 * then on code 1 parses the items, merges them into the model's items and passes the full list to
 * the primary listener. A non-1 code becomes a STATE loadFail with the server message, and
 * transport errors keep their type.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONObject;

class TeahouseListCallback implements RequestCallback {
    final TeahouseModelImpl model;
    final int refresh;

    TeahouseListCallback(TeahouseModelImpl model, int refresh) {
        this.model = model;
        this.refresh = refresh;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        Logger.i("house.data                " + data);
        Logger.i("hoese.msg                    " + msg);
        if (code == 1) {
            ArrayList<TeahouseItemObject> arrayList = (ArrayList<TeahouseItemObject>) GsonTools.changeGsonToList
                    (data, TeahouseItemObject.class);
            // A refresh value of 1 replaces the list and stores the raw JSON under
            // teaHouseListKey. Other values append, so page 2 follows the page-1 items. Only the
            // refreshed page is cached.
            if (refresh == 1) {
                model.items.clear();
                SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.teaHouseListKey, data);
            }
            model.items.addAll(arrayList);
            model.primaryListener.loadData(model.items);
        } else {
            model.primaryListener.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        model.primaryListener.loadFail(type, msg);
    }
}
