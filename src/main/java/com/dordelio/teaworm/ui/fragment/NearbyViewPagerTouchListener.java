/*
 * Passes each touch on the attached view to the large market pager and returns the pager's own
 * result as this listener's result.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 茶叶市场大图两侧的触摸交给大图, 两侧露出的市场也能拖动
 */
class NearbyViewPagerTouchListener implements View.OnTouchListener {
    final NearbyFragment fragment;

    NearbyViewPagerTouchListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.mViewPager.dispatchTouchEvent(event);
    }
}
