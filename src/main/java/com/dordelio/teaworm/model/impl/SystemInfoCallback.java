/*
 * Handles a page of system messages requested by ContactModelImpl.onUpdate, accumulating pages in
 * the model's systemInfos list and passing the whole list to systemInfoView.loadMessages. A non-1
 * state or a request error goes to loadFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.SystemInfoObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class SystemInfoCallback implements RequestCallback {

    final ContactModelImpl model;
    final int pageNo;

    SystemInfoCallback(ContactModelImpl model, int pageNo) {
        this.model = model;
        this.pageNo = pageNo;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            ArrayList<SystemInfoObject> infos = (ArrayList<SystemInfoObject>) GsonTools.changeGsonToList(data, SystemInfoObject.class);
            // Page 1 clears earlier pages so a refresh does not duplicate them. For example, pages
            // 1 and 2 of 20 items each give 40, and loading page 1 again resets the list to 20.
            if (pageNo == 1) {
                model.systemInfos.clear();
            }
            model.systemInfos.addAll(infos);
            model.systemInfoView.loadMessages(model.systemInfos);
        } else {
            model.systemInfoView.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.systemInfoView.loadFail(errorType, msg);
    }
}
