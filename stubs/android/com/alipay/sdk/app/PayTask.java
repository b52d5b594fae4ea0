// Stand-in for Alipay's PayTask: the payment answers "6001" (user cancelled) unless a test's own call sets
// another result status (setResultStatus).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile String resultStatus;

    public PayTask(Activity activity) {
    }

    /** Stand-in's test hook: the resultStatus the next payments answer (null: "6001", cancelled, the default). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** @return "resultStatus={..};memo={..};result={..}"; result carries the order when paid ("9000") */
    public String pay(String orderInfo, boolean showPayLoading) {
        String status = resultStatus != null ? resultStatus : "6001";
        String memo = "6001".equals(status) ? "用户取消" : "";
        String result = "9000".equals(status) ? orderInfo : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
