/*
 * Presenter for an IBuyVideoView that passes requests to a ProductOrderModel and hands results
 * back to the view. loadVideo and confirmPay pass their arguments straight to the model's
 * onCodeSent and onLoginResult. onRecordLoaded, onVideoLoaded and loadFail pass a record, a URL or
 * an error to the view, and do nothing once the view is null. initialized is empty, so no request
 * starts until loadVideo or confirmPay is called.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ProductOrderModel;
import com.dordelio.teaworm.presenter2.ShopRecordCallback;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.IBuyVideoView;

public class BuyVideoPresenter extends BasePresenter implements ShopRecordCallback {

    private ProductOrderModel model;
    /**
     * Typed copy of the view, used for IBuyVideoView calls without a cast; BasePresenter.onDestory
     * clears only the inherited view field.
     */
    private IBuyVideoView buyVideoView;

    public BuyVideoPresenter(IBuyVideoView buyVideoView) {
        super(buyVideoView);
        this.buyVideoView = buyVideoView;
        // Created after buyVideoView is assigned, so the view is already set when the model
        // receives this presenter.
        model = new ProductOrderModel(this);
    }

    @Override
    public BaseModel getModel() {
        return this.model;
    }

    @Override
    public void initialized() {

    }

    @Override
    public void loadVideo(String videoId) {
        model.onCodeSent(videoId);
    }

    @Override
    public void onRecordLoaded(ShopRecordObject recordObject) {
        if (buyVideoView != null) {
            buyVideoView.loadData(recordObject);
        }
    }

    @Override
    public void loadFail(ErrorType errorType, String msg) {
        if (this.buyVideoView != null) {
            this.buyVideoView.loadFail(errorType, msg);
        }
    }

    @Override
    public void confirmPay(String userId, String productId, String price, String mobile) {
        model.onLoginResult(userId, productId, price, mobile);
    }

    @Override
    public void onVideoLoaded(String url) {
        if (buyVideoView != null) {
            buyVideoView.loadData(url);
        }
    }
}
