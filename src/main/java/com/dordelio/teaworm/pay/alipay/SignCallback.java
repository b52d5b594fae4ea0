/*
 * Receives the server's signature for an Alipay order string and starts the payment. On state 1 it
 * appends the URL-encoded signature and sign_type to the original order string and runs a
 * PayRunnable on a new thread. Any other state, or a request error, reports a signing failure to
 * the listener.
 */
package com.dordelio.teaworm.pay.alipay;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class SignCallback implements RequestCallback {
    final PayPresenter payer;
    final String orderInfo;

    SignCallback(PayPresenter payer, String orderInfo) {
        this.payer = payer;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            try {
                // URLEncoder turns spaces into + and escapes reserved characters, so the appended
                // value has no raw quote or &.
                data = URLEncoder.encode(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String payOrder = orderInfo + "&sign=\"" + data + "\"&sign_type=\"RSA\"";

            PayRunnable payRunnable = new PayRunnable(this, payOrder);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            if (null != payer.listener) {
                payer.listener.onFailure("", "签名失败");
            }
        }
    }

    @Override
    public void onError(ApiClient.ErrorType error, String msg) {
        if (null != payer.listener) {
            payer.listener.onFailure("", "签名失败");
        }
    }
}
