/*
 * Drives the purchase flow for a BuyVideoPresenter through LoginCallback events. A product code
 * creates an order, and a later result reports payment details. Each step builds a JSON body with
 * the app token and posts it through the inherited requester. A separate callback class routes
 * each reply back to the presenter.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.impl.LoginCallback;
import com.dordelio.teaworm.presenter.BuyVideoPresenter;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductOrderModel extends BaseModel implements LoginCallback {

    BuyVideoPresenter view;

    /**
     * super() is implicit, so BaseModel builds the requester with a null login callback.
     */
    public ProductOrderModel(BuyVideoPresenter view) {
        this.view = view;
    }

    /**
     * Posts the token and product code to the add-order path. ProductCallback delivers the created
     * record.
     */
    @Override
    public void onCodeSent(String code) {
        JSONObject data = new JSONObject();
        try {
            data.put("token", TeawormApplication.getInstance().getToken());
            data.put("productCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.addOrderPath, data, new ProductCallback(this));
    }

    /**
     * The four arguments fill orderNo, payType, payAmount and payState, in that order, and are
     * posted to the payment-update path.
     */
    @Override
    public void onLoginResult(String inviteCode, String username, String type, String state) {
        JSONObject data = new JSONObject();
        try {
            data.put("token", TeawormApplication.getInstance().getToken());
            data.put("orderNo", inviteCode);
            data.put("payType", username);
            data.put("payAmount", type);
            data.put("payState", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.payUpdateInfoPath, data, new OrderCallback(this));
    }
}
