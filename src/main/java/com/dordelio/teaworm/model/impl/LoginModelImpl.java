/*
 * Builds the login requests: asking for a verification code, logging in with mobile and code, and
 * logging in through a third-party account. Each method assembles a JSON body and posts it with
 * its own callback holding this model. The mobile number is encrypted with the shared RsaEncryptor
 * and then passed through ToastUtils.encode before it is sent.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ReportModel;
import com.dordelio.teaworm.presenter.PaymentView;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.RsaEncryptor;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des: 登录相关数据处理：手机登录、第三方登录、获取验证码；
 * 使用方法：
 * 1)收集参数，组装成json
 * 2)传入api和callback
 */
public class LoginModelImpl extends BaseModel implements ReportModel {
    PaymentView view;
    private RsaEncryptor crypto;


    public LoginModelImpl(PaymentView view) {
        this.view = view;
        crypto = RsaEncryptor.getInstance();//加密器单例
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    @Override
    public void reportTalk(String mobile) {
        JSONObject body = new JSONObject();
        try {
            Logger.i("mobile:" + mobile);
            // If encryption throws, the exception is printed and the request is still sent, with
            // no mobile field in the body.
            String codex = ToastUtils.encode(crypto.encrypt(mobile));
            Logger.i("encode:"+codex);
            body.put("mobile", codex);//加密！
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // VerifyCodeCallback shows the empty view on success and a fixed retry text on transport
        // errors.
        requester.sendJsonWithCallback(ApiConfig.verCodePath, body, new VerifyCodeCallback(this));
    }

    /**
     * 登录
     *
     * @param mobile
     * @param verifyCode
     */
    @Override
    public void reportUser(String mobile, String verifyCode) {
        JSONObject body = new JSONObject();
        try {
            // With no encryptor, the mobile goes as plain text. If encryption throws, the puts
            // after it are skipped as well, so the request goes out with an empty body.
            body.put("mobile", crypto != null ? ToastUtils.encode(crypto.encrypt(mobile)) : mobile);//加密！
            body.put("verificationCode", verifyCode);//验证码
            body.put("device", ToastUtils.getDeviceId(TeawormApplication.getInstance()));//device id
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.loginPath, body, new LoginResultCallback(this));
    }

    /**
     * 第三方登录
     *
     * @param openId
     * @param nickName
     * @param headImg
     */
    @Override
    public void submitReport(String type, String openId, String nickName, String headImg, String thirdUnionid) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);//用户类型
            body.put("openId", openId);
            body.put("nickName", nickName);
            body.put("headImg", headImg);
            // The device field carries the thirdUnionid argument, not a device id as in
            // reportUser.
            body.put("device", thirdUnionid);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is built with the same type, openId, nickName and headImg values that were
        // sent in the body.
        requester.sendJsonWithCallback(ApiConfig.thirdLoginPath, body, new NicknameCallback(this, type, openId, nickName, headImg));
    }

}
