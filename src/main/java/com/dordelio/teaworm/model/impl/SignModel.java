/*
 * Sends the sign-in request for a SignInPresenter, with SignCallback delivering the result. It
 * also keeps a signed flag exposed through the LoadingModel refreshing accessors.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.LoadingModel;
import com.dordelio.teaworm.presenter2.SignInPresenter;
import com.dordelio.teaworm.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class SignModel extends BaseModel implements LoadingModel {

    SignInPresenter view;
    /**
     * Starts false and changes only through setRefreshing; start and SignCallback never touch it.
     */
    private boolean signed = false;

    public SignModel(SignInPresenter view) {
        super();
        this.view = view;
    }

    @Override
    public void start() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the token is sent, and the reply reaches the presenter through SignCallback.
        requester.sendJsonWithCallback(ApiUrls.signInPath, jsonObject, new SignCallback(this));
    }

    @Override
    public boolean isRefreshing() {
        return signed;
    }

    @Override
    public void setRefreshing(boolean signed) {
        this.signed = signed;
    }
}
