/*
 * Builds JSON bodies for two certification submissions, each carrying the current user's token,
 * and sends them through the inherited requester with this model's tag. Responses go to
 * CompanyCallback or LicenseCallback, which report to the OfficialCerPresenter given at
 * construction.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.NotifyListener;
import com.dordelio.teaworm.presenter2.OfficialCerPresenter;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyModelImpl extends BaseModel implements NotifyListener {

    OfficialCerPresenter companyView;

    public CompanyModelImpl(OfficialCerPresenter view) {
        this.companyView = view;
    }

    @Override
    public void submitCertification(String companyName, String tel, String imgUrl) {
        JSONObject param = new JSONObject();
        // A JSONException here is only printed, so the request is still sent with whatever fields
        // were put before the failure.
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            param.put("companyName", companyName);
            param.put("tel", tel);
            param.put("companyImg", imgUrl);
            // Fixed at 1 for every call.
            param.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonRequest(ApiConfig.enterpriseAuthentPath, param, new CompanyCallback(this), tag);
    }

    @Override
    public void submitBasicCertification(String imgUrl, String thId) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            // The image URL argument is sent under the key licenseNo.
            param.put("licenseNo", imgUrl);
            param.put("thId", thId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonRequest(ApiConfig.addBusinessInfoPath, param, new LicenseCallback(this), tag);
    }
}
