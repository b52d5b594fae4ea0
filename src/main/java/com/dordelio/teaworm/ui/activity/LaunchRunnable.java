/*
 * Picks where the launch screen goes when run. The first-open flag is read with a default of true,
 * so a fresh install with no stored value goes to GuideActivity; otherwise goToMain() takes over.
 */
package com.dordelio.teaworm.ui.activity;

import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.PreferenceKeys;

/**
 * 延时启动Runnable
 */
class LaunchRunnable implements Runnable {
    final LaunchActivity activity;

    LaunchRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        //判断是否第一次打开app
        boolean isFirst = SharePrefUtil.getBoolean(activity, PreferenceKeys.firstOpenAppKey,true);
        //如果第一次打开
        if (isFirst){
            //去引导页，并关闭闪屏页
            activity.readyGoThenKill(GuideActivity.class);
        }else {
            //去主页，并关闭闪屏
            activity.goToMain();
        }
    }
}
