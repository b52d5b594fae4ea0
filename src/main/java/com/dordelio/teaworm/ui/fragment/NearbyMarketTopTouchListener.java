/*
 * Lets the strip keep a horizontal drag by turning off the parent's interception while a finger is
 * on it and turning it back on afterwards.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 顶部市场条横向拖动时, 不让外层的刷新布局拦截触摸
 */
class NearbyMarketTopTouchListener implements View.OnTouchListener {
    final NearbyFragment fragment;

    NearbyMarketTopTouchListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        boolean dragging = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        // Down and move pass true; up, cancel and every other action pass false, so the parent can
        // intercept again once the gesture ends.
        v.getParent().requestDisallowInterceptTouchEvent(dragging);
        // Returning false leaves the event to the strip's own handling.
        return false;
    }
}
