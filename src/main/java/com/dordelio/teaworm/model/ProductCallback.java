/*
 * Handles the add-order response for ProductOrderModel. Code 1 parses the data string as a single
 * ShopRecordObject and hands it to the presenter. Transport errors pass through with their own
 * error type.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class ProductCallback implements RequestCallback{

    final ProductOrderModel owner;

    ProductCallback(ProductOrderModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int rstCode, String msg, String data, JSONObject result) {
        if (rstCode == 1) {
            ShopRecordObject record = GsonTools.changeGsonToBean(data, ShopRecordObject.class);
            owner.view.onRecordLoaded(record);
        } else {
            // STATE is used for a response that arrived with a code other than 1, which keeps it
            // apart from transport errors.
            owner.view.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        owner.view.loadFail(errorType, message);
    }
}
