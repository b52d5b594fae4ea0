/*
 * Reports the result of the enterprise certification request from
 * CompanyModelImpl.submitCertification to companyView. State 1 only hides the loading indicator.
 * Any other state becomes a STATE error and a request error is passed through, both via loadFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class CompanyCallback implements RequestCallback {

    final CompanyModelImpl model;

    CompanyCallback(CompanyModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int returnState, String returnMsg, String data, JSONObject json) {
        if (returnState == 1) {
            model.companyView.hideLoading();
        } else {
            model.companyView.loadFail(ApiClient.ErrorType.STATE, returnMsg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.companyView.loadFail(errorType, msg);
    }
}
