/*
 * Fetches the user's certification status on each refresh by posting only the token to
 * authentStatusPath. CertStatusCallback delivers the result to the ApplyCerPresenter given at
 * construction.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.RefreshListener;
import com.dordelio.teaworm.presenter2.ApplyCerPresenter;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * get certificate status
 */
public class CertStatusModelImpl extends BaseModel implements RefreshListener {

    ApplyCerPresenter certView;

    public CertStatusModelImpl(ApplyCerPresenter certView) {
        this.certView = certView;
    }

    @Override
    public void onRefresh() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requester.sendJsonRequest(ApiConfig.authentStatusPath, json, new CertStatusCallback(this), tag);
    }
}
