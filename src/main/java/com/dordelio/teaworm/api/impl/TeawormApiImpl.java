/*
 * Builds JSON bodies that carry the app token and sends them through the inherited requester to
 * endpoints in ApiConfig. The caller's callback receives results for postRequest and fetchProfile.
 * registerClient sends the push client id without any callback. syncServerTime and
 * uploadDeviceInfo do nothing when the token is empty, and pass their replies to
 * ToggleResultCallback and LogoutCallback.
 */
package com.dordelio.teaworm.api.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.api.TeawormApi;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TeawormApiImpl extends BaseModel implements TeawormApi {
    @Override
    public void postRequest(JSONObject params, RequestCallback callback) {
        requester.sendJsonWithCallback(ApiConfig.advertisingPath, params, callback);
    }

    @Override
    public void fetchProfile(RequestCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.openCityListPath, params, callback);
    }

    @Override
    public void submit(final JSONObject params, final RequestCallback callback) {
    }

    @Override
    public void registerClient() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            jsonObject.put("clientId", ToastUtils.getPushClientId(TeawormApplication.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // sendJson takes no callback, so the result of this request is never reported.
        requester.sendJson(ApiConfig.postClientIdPath, jsonObject);
    }

    public void syncServerTime() {
        JSONObject jsonObject = new JSONObject();
        String token = TeawormApplication.getInstance().getToken();
        // With an empty token nothing is sent and event 38 is never posted.
        if (!CommonUtils.isEmpty(token)) {
            try {
                jsonObject.put("token", token);
                jsonObject.put("time", CommonUtils.getCurrentTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On a code-1 reply the callback posts event 38 with true only when the data is "1".
            requester.sendJsonWithCallback(ApiConfig.talkNumberPath, jsonObject, new ToggleResultCallback(this));
        }
    }

    public void uploadDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        String token = TeawormApplication.getInstance().getToken();
        if (!CommonUtils.isEmpty(token) && !CommonUtils.isEmpty(token)) {
            try {
                jsonObject.put("token", token);
                jsonObject.put("device", ToastUtils.getDeviceId(TeawormApplication.getInstance()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // LogoutCallback posts events 37 and 35 only when the reply data is "0".
            requester.sendJsonWithCallback(ApiConfig.loginStatePath, jsonObject, new LogoutCallback(this));
        }
    }
}
