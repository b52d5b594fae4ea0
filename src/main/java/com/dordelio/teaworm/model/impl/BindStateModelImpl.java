/*
 * Fetches the user's bind state from the server. onReload posts a JSON body holding the
 * application's token to ApiConfig.bindStatePath, and BindStateCallback delivers the outcome to
 * the presenter kept in the view field.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ReloadListener;
import com.dordelio.teaworm.presenter2.BindStatePresenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class BindStateModelImpl extends BaseModel implements ReloadListener {
    BindStatePresenter view;

    public BindStateModelImpl(BindStatePresenter view) {
        this.view = view;
        requester = new ApiClient();
    }

    @Override
    public void onReload() {
        JSONObject param = new JSONObject();
        // A JSONException here is only printed, and the request is still sent with whatever the
        // body holds.
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // requester is created in the constructor, so onReload depends on it having run first.
        requester.sendJsonRequest(ApiConfig.bindStatePath, param, new BindStateCallback(this), tag);
    }
}
