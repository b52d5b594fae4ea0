/*
 * Connects the user to the RongIM messaging service, fetching an IM token from the app server
 * first when none is stored. loginWithListener records the listener, then either connects with the
 * stored token or calls fetchToken(0). TokenCallback stores the fetched token and calls connectIm.
 * RongConnectCallback reports the result to the listener, or calls fetchToken(1) when the token is
 * rejected. getInstance hands out one shared instance.
 */
package com.dordelio.teaworm.model.impl;

import android.content.Context;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.utils.ApiUrls;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends BaseModel {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LoginModel instance = null;

    private Context context = TeawormApplication.getInstance();

    LoginListener listener;

    /**
     * Does nothing when the app has no login token, so no request is made and the listener hears
     * nothing.
     */
    void fetchToken(int type) {
        JSONObject jsonObject = new JSONObject();
        if (!CommonUtils.isEmpty(TeawormApplication.getInstance().getToken())) {
            try {
                jsonObject.put("token", TeawormApplication.getInstance().getToken());
                jsonObject.put("type", type); // 0: get ryToken 1:refresh ryToken
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requester.sendJsonWithCallback(ApiUrls.rcTokenPath, jsonObject, new TokenCallback(this));
        }
    }

    void connectIm(String ryToken) {
        // Connect only from the main process
        if (context.getApplicationInfo().packageName.equals(TeawormApplication.getInstance().getProcessName(context.getApplicationContext()))) {
            RongIM.connect(ryToken, new RongConnectCallback(this));
        }
    }

    public void login() {
        loginWithListener(null);
    }

    /**
     * Replaces any earlier listener. Passing null, as login does, means success or failure is
     * reported to no one.
     */
    public void loginWithListener(LoginListener listener) {
        this.listener = listener;
        String ryToken = TeawormApplication.getInstance().getRyToken();
        Logger.e("token_" + (CommonUtils.isEmpty(ryToken) ? "" : "***"));
        if (!CommonUtils.isEmpty(ryToken)) {
            connectIm(ryToken);
        } else {
            fetchToken(0);
        }
    }

    public interface LoginListener {
        void onLoginSuccess();

        void onLoginFailed();
    }

    public static LoginModel getInstance() {
        if (instance == null) {
            synchronized (LoginModel.class) {
                if (instance == null) {
                    instance = new LoginModel();
                }
            }
        }
        return instance;
    }
}
