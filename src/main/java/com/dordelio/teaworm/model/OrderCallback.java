/*
 * Handles the payment-update response sent by ProductOrderModel. Result code 1 passes the server
 * message to the presenter's onVideoLoaded. Any other code, and transport errors, only show the
 * message as a toast.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class OrderCallback implements RequestCallback{

    final ProductOrderModel owner;

    OrderCallback(ProductOrderModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int rstCode, String msg, String data, JSONObject result) {
        if (rstCode == 1) {
            // The presenter receives msg, not the data string.
            owner.view.onVideoLoaded(msg);
        } else {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        ToastUtils.showToast(message);
    }
}
