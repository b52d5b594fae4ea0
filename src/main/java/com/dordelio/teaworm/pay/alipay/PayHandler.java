/*
 * Maps the Alipay SDK result to the presenter's PayCallback on the Looper thread where this
 * handler was created. PayRunnable posts the raw result string as message 111, and the handler
 * parses it with PayResult to choose onSuccess or onFailure.
 */
package com.dordelio.teaworm.pay.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.pay.PayResult;

class PayHandler extends Handler {
    final PayPresenter payer;

    PayHandler(PayPresenter presenter) {
        payer = presenter;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first, and the switch then acts on what regardless of it.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 111:     //支付宝支付结果
                String rawResult = (String) msg.obj;
                PayResult payResult = new PayResult(rawResult);
                String resultInfo = payResult.getResultInfo();
                String resultStatus = payResult.getResultStatus();
                Logger.i("NewsPaperOrder response -------------- resultInfo=" + resultInfo + " resultStatus=" + resultStatus);
                // Only status 9000 counts as success. 8000, 4000, 6001 and 6002 each get a fixed
                // message with an empty code, and any other status becomes the code with the SDK's
                // resultInfo as the message.
                if (TextUtils.equals(resultStatus, "9000")) {
                    payer.listener.onSuccess();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表订单正在处理中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        payer.listener.onFailure("", "订单正在处理中");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        payer.listener.onFailure("", "订单支付失败");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payer.listener.onFailure("", "用户中途取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        payer.listener.onFailure("", "网络连接出错");
                    } else {
                        payer.listener.onFailure(resultStatus, resultInfo);
                    }
                }
                break;
            default:
                break;
        }
    }
}
