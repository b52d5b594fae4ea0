/*
 * Starts WeChat payments. The constructor creates the IWXAPI and registers the app id, and pay
 * posts the order number to ApiConfig.weChartPayPath so that WechatCallback can build and send the
 * PayReq. sendPayRequest instead builds a PayReq from a map of unified-order fields and shows the
 * sendReq result in a toast.
 */
package com.dordelio.teaworm.pay.wepay;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dordelio.teaworm.library.entity.BaseOrderObject;
import com.dordelio.teaworm.pay.PayCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPayer {
    private ApiClient httpClient = new ApiClient();
    IWXAPI api;
    PayCallback listener;
    private Context context;

    public WechatPayer(Context context, PayCallback listener) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        this.listener = listener;
    }

    public void pay(final BaseOrderObject order) {
        JSONObject param = new JSONObject();
        try {
            param.put("orderNo", order.getOrderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpClient.sendJsonWithCallback(ApiConfig.weChartPayPath, param, new WechatCallback(this));
    }

    /**
     * Reads the keys appid, mch_id, prepay_id, nonce_str and sign; a missing key leaves that
     * PayReq field null.
     */
    public void sendPayRequest(Map<String, String> resultunifiedorder) {
        PayReq req = new PayReq();
        req.appId = resultunifiedorder.get("appid");
        req.partnerId = resultunifiedorder.get("mch_id");
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.nonceStr = resultunifiedorder.get("nonce_str");
        // The timestamp is in whole seconds; for example 1234567 ms gives "1234".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.sign = resultunifiedorder.get("sign");
        req.extData = "app data";

        boolean res = api.sendReq(req);
        Toast.makeText(context, res + "aaa", Toast.LENGTH_SHORT).show();
    }
}
