/*
 * Drives the login screen through LoginModelImpl, passing itself to the model so replies come back
 * through the PaymentView methods. Those methods are used as login events: showEmpty, hideLoading,
 * showFailure and loadPayment each call a LoginActivity method. sendCode, login and thirdLogin
 * forward their arguments unchanged to the model.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.model.impl.LoginModelImpl;
import com.dordelio.teaworm.presenter.PaymentView;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

/**
 * 登录: 获取验证码、手机号登录、第三方登录
 */
public class LoginPresenter implements Presenter, PaymentView {

    private final LoginActivity activity;
    private final LoginModelImpl model;

    public LoginPresenter(LoginActivity activity) {
        this.activity = activity;
        this.model = new LoginModelImpl(this);
    }

    @Override
    public void initialized() {
    }

    @Override
    public void onDestory() {
        // Cancels the model's pending work when the screen goes away.
        model.cancel();
    }

    public void sendCode(String mobile) {
        // The mobile number goes to the model's reportTalk unchecked; the reply arrives at
        // showEmpty or loadFail.
        model.reportTalk(mobile);
    }

    public void login(String mobile, String code) {
        // The mobile number and code go to reportUser; success arrives at hideLoading.
        model.reportUser(mobile, code);
    }

    public void thirdLogin(String type, String openId, String nickName, String headImg, String device) {
        // All five third-party fields are passed in order; a nickname prompt comes back through
        // loadPayment or submitPayment.
        model.submitReport(type, openId, nickName, headImg, device);
    }

    /**
     * 验证码已发送
     */
    @Override
    public void showEmpty() {
        activity.onCodeSent();
    }

    /**
     * 验证码获取失败
     */
    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        // Only shows a toast; the activity is not told.
        ToastUtils.showToast(msg);
    }

    /**
     * 登录成功
     */
    @Override
    public void hideLoading() {
        activity.loginSuccess();
    }

    @Override
    public void showFailure(ApiClient.ErrorType errorType, String msg) {
        // Unlike loadFail, this lets the activity handle the error type itself.
        activity.onLoginFailed(errorType, msg);
    }

    /**
     * 第三方登录需要修改昵称
     * (showThirdLoginDialog 把第2个参数作为提示、第4个作为 openId、第5个作为头像交给对话框和保存监听)
     */
    @Override
    public void loadPayment(String type, String openId, String nickName, String headImg, String msg) {
        activity.showThirdLoginDialogByCode(type, openId, nickName, headImg, msg);
    }

    @Override
    public void submitPayment(String type, String openId, String nickName, String headImg, String msg) {
        // Either callback opens the same nickname dialog with the same arguments.
        loadPayment(type, openId, nickName, headImg, msg);
    }
}
