// Stand-in for Tencent X5's QbSdk: there is no X5 core here, so pre-init reports the system WebView in use.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public static void preInit(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core false: pages show in the system WebView */
        void onViewInitFinished(boolean isX5Core);
    }
}
