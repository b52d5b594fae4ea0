/*
 * Click listener that forwards a click to onNoDoubleClick only if more than MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the last accepted click.
 */
package com.dordelio.teaworm.library.base;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击的点击监听
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starting at minus the delay lets any first click with an uptime above zero pass.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.uptimeMillis();
        // Rejected clicks do not move lastClickTime. With an accepted click at 5000, a click at
        // 5800 is dropped (800 ms) and one at 6001 passes (1001 ms).
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
