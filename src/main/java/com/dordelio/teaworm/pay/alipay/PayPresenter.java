/*
 * Starts an Alipay payment in stages. pay builds the unsigned order string and posts it to
 * ApiConfig.aliPayPath for signing; SignCallback then runs the SDK on a new thread, and PayHandler
 * reports the outcome to listener. The handler is created with the presenter, so results arrive on
 * the constructing thread's Looper, which must exist.
 */
package com.dordelio.teaworm.pay.alipay;

import android.app.Activity;
import android.os.Handler;

import com.dordelio.teaworm.library.entity.BaseOrderObject;
import com.dordelio.teaworm.pay.PayCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter {
    private ApiClient httpClient;
    Activity activity;
    PayCallback listener;
    Handler handler = new PayHandler(this);
    private static final int SDK_PAY_FLAG = 111;

    public PayPresenter(PayCallback listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        httpClient = new ApiClient();
    }

    public void pay(BaseOrderObject order) {
        OrderInfoBuilder builder = new OrderInfoBuilder();
        Float total = order.getTotal();
        // The pattern gives at least one integer digit and exactly two decimals; for example 12.5
        // becomes "12.50" and 0.3 becomes "0.30".
        DecimalFormat decimalFormat=new DecimalFormat("##0.00");
        String price = decimalFormat.format(total);
        String orderInfo = builder.buildOrderInfo(order.getTitle(), "商品详情", price, order.getOrderId());
        requestSignedOrder(orderInfo);
    }

    private void requestSignedOrder(String orderInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put("params", orderInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpClient.sendJsonWithCallback(ApiConfig.aliPayPath, params, new SignCallback(this, orderInfo));
    }
}
