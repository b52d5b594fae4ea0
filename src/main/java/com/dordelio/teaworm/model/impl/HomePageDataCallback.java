/*
 * Handles a reply for ActionModelImpl by parsing the data into a single HomePageObject and passing
 * it to the model's view. Failures never reach the view; the server or error message is only shown
 * as a toast.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class HomePageDataCallback implements RequestCallback {

    final ActionModelImpl model;

    HomePageDataCallback(ActionModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String message, String dataString, JSONObject dataJson) {
        Logger.i("data                  " + dataString);
        if (state == 1){
            HomePageObject json = GsonTools.changeGsonToBean(dataString, HomePageObject.class);
            model.view.loadData(json);
        }else {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        ToastUtils.showToast(message);
    }
}
