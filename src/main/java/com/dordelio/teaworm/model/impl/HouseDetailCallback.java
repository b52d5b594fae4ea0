/*
 * Parses a teahouse detail reply for TeahouseModelImpl and passes it to
 * secondaryListener.loadData. A null parse result or a state other than 1 goes to loadFail with
 * ErrorType.STATE and a fixed text instead of the server message. Transport errors pass their own
 * type and text through.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class HouseDetailCallback implements RequestCallback {

    final TeahouseModelImpl teaHouseModel;

    HouseDetailCallback(TeahouseModelImpl teahouseModel) {
        this.teaHouseModel = teahouseModel;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        if (state == 1){
            HouseDetailObject object = GsonTools.changeGsonToBean(data, HouseDetailObject.class);
            if (object != null){
                teaHouseModel.secondaryListener.loadData(object);
            }else {
                teaHouseModel.secondaryListener.loadFail(ApiClient.ErrorType.STATE,"错误");
            }
        }else {
            teaHouseModel.secondaryListener.loadFail(ApiClient.ErrorType.STATE,"cw");
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String data) {
        teaHouseModel.secondaryListener.loadFail(errorType, data);
    }
}
