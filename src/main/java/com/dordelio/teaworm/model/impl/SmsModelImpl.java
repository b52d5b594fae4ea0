/*
 * Requests an SMS verification code for a phone number. onItemSelected encrypts the number with
 * the RsaEncryptor instance, passes it through ToastUtils.encode and posts it as mobile to
 * verCodePath. SmsCodeCallback then reports to the BindCodePresenter.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ItemSelectListener;
import com.dordelio.teaworm.presenter2.BindCodePresenter;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.RsaEncryptor;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * send sms when binding phone number
 */
public class SmsModelImpl extends BaseModel implements ItemSelectListener {

    BindCodePresenter smsView;
    private RsaEncryptor cipher;

    public SmsModelImpl(BindCodePresenter smsView) {
        this.smsView = smsView;
        cipher = RsaEncryptor.getInstance();
    }

    @Override
    public void onItemSelected(String param) {
        JSONObject json = new JSONObject();
        try {
            Logger.i("mobile:"+param);
            String en = ToastUtils.encode(cipher.encrypt(param));
            Logger.i("encode:"+en);
            json.put("mobile", en);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.verCodePath, json, new SmsCodeCallback(this));
    }
}
