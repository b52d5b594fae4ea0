/*
 * Reports the outcome of a TeahouseModelImpl request whose response data is ignored. The
 * requestType given at construction is echoed back to secondaryListener through showSuccess or
 * showFail, so one listener can tell which action finished.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class TypedCallback implements RequestCallback {

    final int requestType;
    final TeahouseModelImpl teaHouseModel;

    TypedCallback(TeahouseModelImpl teahouseModel, int requestType) {
        this.teaHouseModel = teahouseModel;
        this.requestType = requestType;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        if (state == 1){
            teaHouseModel.secondaryListener.showSuccess(this.requestType);
        }else {
            teaHouseModel.secondaryListener.showFail(this.requestType,message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        teaHouseModel.secondaryListener.showFail(requestType,message);
    }
}
