/*
 * Passes each touch on the attached view straight to the top market pager's dispatch and returns
 * whether the pager consumed it.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 顶部市场条两侧的触摸交给市场条, 两侧露出的市场也能拖动
 */
class NearbyTopViewPagerTouchListener implements View.OnTouchListener {
    final NearbyFragment fragment;

    NearbyTopViewPagerTouchListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.mTopViewpager.dispatchTouchEvent(event);
    }
}
