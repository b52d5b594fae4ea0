/*
 * Turns the server's prepay reply into a WeChat pay request for WechatPayer. On state 1 it fills a
 * PayReq from the data object of the full JSON reply and sends it through payer.api. Other states
 * and request errors call onFailure with code "1".
 */
package com.dordelio.teaworm.pay.wepay;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class WechatCallback implements RequestCallback {
    final WechatPayer payer;

    WechatCallback(WechatPayer payer) {
        this.payer = payer;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            PayReq request = new PayReq();
            try {
                // Fields come from json rather than the data string. A missing key raises
                // JSONException, which is printed and ends the call with neither sendReq nor a
                // listener call.
                JSONObject object = json.getJSONObject("data");
                request.appId = object.getString("appId");
                request.partnerId = object.getString("partnerid");
                request.prepayId = object.getString("prepayid");
                request.nonceStr = object.getString("noncestr");
                request.timeStamp = object.getString("timestamp");
                request.packageValue = "Sign=MD5";
                request.sign = object.getString("sign");
                request.extData = "app data";

                // The boolean result is only logged, and no listener method is called on this
                // path.
                boolean isSuccess = payer.api.sendReq(request);
                Logger.i("wechat_" + isSuccess);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            payer.listener.onFailure("1", msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType error, String msg) {
        payer.listener.onFailure("1", msg);
    }
}
