/*
 * Runs the blocking PayTask.pay call off the main thread using the signed order string. It then
 * hands the raw result to the presenter's handler as message 111, so PayHandler processes it on
 * the handler's own thread.
 */
package com.dordelio.teaworm.pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dordelio.teaworm.library.utils.Logger;

class PayRunnable implements Runnable {
    final SignCallback callback;
    final String signedOrder;

    PayRunnable(SignCallback callback, String signedOrder) {
        this.callback = callback;
        this.signedOrder = signedOrder;
    }

    @Override
    public void run() {
        Logger.i("NewsPaperOrderActivity -------- payRunnable had started");
        PayTask alipay = new PayTask(callback.payer.activity);

        String result = alipay.pay(signedOrder, true);
        Message msg = callback.payer.handler.obtainMessage(111,
                result);
        msg.sendToTarget();
    }
}
