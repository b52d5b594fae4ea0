/*
 * Payment result handler for BuyVideoActivity. On success it asks the presenter to confirm payment
 * for the activity's current order number and amount. On failure it re-enables the pay button so
 * the user can retry and toasts the error message.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.pay.PayCallback;
import com.dordelio.teaworm.utils.ToastUtils;

class BuyVideoPayCallback implements PayCallback {

    final BuyVideoActivity activity;
    BuyVideoPayCallback(BuyVideoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess() {
        activity.presenter.confirmPay(activity.shopRecord.getOrderNo(), "1", activity.shopRecord.getOrderAmount(),"4");
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        activity.payBtn.setEnabled(true);
        ToastUtils.show(errorMsg);

    }

}
