/*
 * Parses a semicolon-separated payment result string into its resultStatus and result values;
 * empty input leaves both null.
 */
package com.dordelio.teaworm.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果: resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // The value runs from after "key={" to the last "}": "resultStatus={9000}" gives "9000",
        // and a missing prefix or brace gives "".
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return result;
    }
}
