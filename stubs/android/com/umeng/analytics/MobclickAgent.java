// Stand-in for Umeng's MobclickAgent (analytics): the calls are accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

/**
 * Every method here drops its call, whereas Umeng's own agent records sessions and page views.
 */
public class MobclickAgent {

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
