/*
 * Binds an account to a phone number. onResult builds a JSON body with the token, the bind type,
 * the mobile number and the profile fields, then posts it to bindAccountPath. BindAccountCallback
 * reports back to bindView. When a cipher exists, the number is encrypted with the RsaEncryptor
 * instance and passed through ToastUtils.encode before sending.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ResultCallback;
import com.dordelio.teaworm.presenter2.BindIdPresenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.RsaEncryptor;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * bind phone number
 */
public class BindAccountModelImpl extends BaseModel implements ResultCallback {

    BindIdPresenter bindView;
    private RsaEncryptor cipher;

    public BindAccountModelImpl(BindIdPresenter bindView) {
        this.bindView = bindView;
        // Replaces requester with a new ApiClient for this model.
        this.requester = new ApiClient();
        cipher = RsaEncryptor.getInstance();
    }

    @Override
    public void onResult(int type, String mobile, String verificationCode, String openId, String nickName, String headImg) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
            json.put("type", type);
            // Without a cipher, the mobile number is sent exactly as given.
            if (cipher != null){
                mobile = ToastUtils.encode(cipher.encrypt(mobile));
            }
            Logger.i("en          "+mobile);
            json.put("mobile", mobile);
            json.put("verificationCode", verificationCode);
            json.put("openId", openId);
            json.put("nickName", nickName);
            json.put("headImg", headImg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // type travels with the callback so that setAmount knows which bind the reply answers.
        requester.sendJsonRequest(ApiConfig.bindAccountPath, json, new BindAccountCallback(this, type), tag);
    }

}
