package com.dordelio.teaworm.pay.presenter;

import android.app.Activity;

import com.dordelio.teaworm.pay.PayCallback;

/**
 * 支付宝支付(即 pay.alipay.PayPresenter)
 */
public class PayPresenter extends com.dordelio.teaworm.pay.alipay.PayPresenter {

    public PayPresenter(PayCallback listener, Activity activity) {
        super(listener, activity);
    }
}
