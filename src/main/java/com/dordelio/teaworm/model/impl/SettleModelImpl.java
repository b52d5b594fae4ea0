/*
 * Sends the two requests of the tea-house register screen, each with the user's token. onSelect
 * submits an application of the chosen applyType, and onToggle asks for the bind-mobile state.
 * Both go through sendJsonRequest with the inherited tag, and their callbacks report to the same
 * presenter.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ToggleListener;
import com.dordelio.teaworm.presenter2.HouseRegisterPresenter;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleModelImpl extends BaseModel implements ToggleListener {
    HouseRegisterPresenter view;

    public SettleModelImpl(HouseRegisterPresenter view) {
        this.view = view;
    }

    @Override
    public void onSelect(int applyType) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
            // applyType is sent as given, with no range check here.
            body.put("applyType", applyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonRequest(ApiConfig.teaHouseRegisterPath, body, new SettleCallback(this), tag);
    }

    @Override
    public void onToggle() {
        JSONObject body = new JSONObject();
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonRequest(ApiConfig.bindMobileStatePath, body, new SettleStatusCallback(this), tag);
    }
}
