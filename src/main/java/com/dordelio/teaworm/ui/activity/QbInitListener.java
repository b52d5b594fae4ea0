/*
 * Pre-initialization callback for QbSdk that only logs a fixed tag when the core and the view
 * finish initializing, whatever the success flag says.
 */
package com.dordelio.teaworm.ui.activity;

import com.tencent.smtt.sdk.QbSdk;
import com.dordelio.teaworm.library.utils.Logger;

/**
 * Qb的初始化
 */
class QbInitListener implements QbSdk.PreInitCallback {
    final LaunchActivity activity;

    QbInitListener(LaunchActivity launchActivity) {
        activity = launchActivity;
    }

    @Override
    public void onCoreInitFinished() {
        Logger.e("Core_Finish");
    }

    @Override
    public void onViewInitFinished(boolean success) {
        Logger.e("View_Finish");
    }
}
