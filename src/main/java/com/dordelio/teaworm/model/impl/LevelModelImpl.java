/*
 * Fetches the user's level on click. It posts the token to the level API and lets LevelCallback
 * deliver the result to the presenter.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ClickListener;
import com.dordelio.teaworm.presenter2.LevelPresenter;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelModelImpl extends BaseModel implements ClickListener {
    LevelPresenter view;

    public LevelModelImpl(LevelPresenter view) {
        this.view = view;
    }

    @Override
    public void onClick() {
        JSONObject body = new JSONObject();
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the list models, this uses sendJsonRequest and passes the inherited tag along
        // with the callback.
        requester.sendJsonRequest(ApiConfig.myLevelPath, body, new LevelCallback(this), tag);
    }


}
