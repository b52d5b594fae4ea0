/*
 * Handles the server reply to a purchase-state request for ActionModelImpl. A code of 1 parses the
 * data string into a BuyStateObject and hands it to the model's view. Any other code, or a
 * transport error, shows the server message as a toast.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.BuyStateObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class BuyStateCallback implements RequestCallback {

    final ActionModelImpl model;

    BuyStateCallback(ActionModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {
            BuyStateObject buyObj = GsonTools.changeGsonToBean(data, BuyStateObject.class);

            // The view is reached through the shared model, so the callback needs the model that
            // sent the request.
            model.view.loadData(buyObj);

        } else {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        ToastUtils.showToast(msg);
    }

}
