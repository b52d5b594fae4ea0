// Stand-in for the WeChat SDK's WXAPIFactory: WeChat is not installed, so nothing can be sent to it (no payment),
// unless a test's own call says it is (setWXAppInstalled).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private static volatile boolean wxAppInstalled;

    /** Stand-in's test hook: whether the WeChat app takes requests (default false: not installed). */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return wxAppInstalled;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return wxAppInstalled;
            }
        };
    }
}
