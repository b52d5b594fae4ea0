/*
 * Submits tea house details in two requests, both keyed by thId: addTeaHouse posts the basic
 * information and updateTeaHouseAddress posts the address and coordinates. Each sends the app
 * token. Each reports to the caller's ToggleCallback through TeaHouseAddCallback or
 * TeaHouseAddressCallback, which also receive this model.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.SettledModel;
import com.dordelio.teaworm.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaHouseModel extends BaseModel implements SettledModel {

    private com.dordelio.teaworm.presenter.SettledPresenter view;

    public TeaHouseModel(com.dordelio.teaworm.presenter.SettledPresenter view) {
        super();
        this.view = view;
    }

    @Override
    public void addTeaHouse(String pName, String cName, String dName, String pCode,
                            String cCode, String dCode, String thName, String tel, String mobile,
                            String openTime, String discription, String thId, final ToggleCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            jsonObject.put("pName", pName);
            jsonObject.put("cName", cName);
            jsonObject.put("dName", dName);
            jsonObject.put("pCode", pCode);
            jsonObject.put("cCode", cCode);
            jsonObject.put("dCode", dCode);
            jsonObject.put("thName", thName);
            jsonObject.put("tel", tel);
            jsonObject.put("mobile", mobile);
            jsonObject.put("openTime", openTime);
            // Each argument is sent under a key of the same name, including discription, so the
            // key spelling is part of the request.
            jsonObject.put("discription", discription);
            jsonObject.put("thId", thId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When thId is null, JSONObject.put removes the key instead of storing it, so the request
        // goes out without thId.
        requester.sendJsonWithCallback(ApiUrls.addBasicInfoPath, jsonObject, new TeaHouseAddCallback(this, callback));
    }

    @Override
    public void updateTeaHouseAddress(String address, String longitude,
                                      String weiTude, String thId, final ToggleCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            // The keys differ from the parameter names here: address goes out as thAddress,
            // longitude as lng and weiTude as lat.
            jsonObject.put("thAddress", address);
            jsonObject.put("lng", longitude);
            jsonObject.put("lat", weiTude);
            jsonObject.put("thId", thId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The coordinates are sent as the strings given, with no parsing or range check here.
        requester.sendJsonWithCallback(ApiUrls.addThInfoPath, jsonObject, new TeaHouseAddressCallback(this, callback));
    }
}
