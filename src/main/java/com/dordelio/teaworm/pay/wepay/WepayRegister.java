/*
 * On every broadcast it receives, creates a WeChat API handle and registers an app ID with it; the
 * intent itself is never read.
 */
package com.dordelio.teaworm.pay.wepay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WepayRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No app ID is passed at creation; registerApp below supplies it.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
