/*
 * Mirrors MessageActivity's pager state. Each selected index is stored in selectedIndex;
 * swipe-back is enabled on page 0 and disabled on pages 1 and 2, and any other index leaves the
 * swipe setting unchanged.
 */
package com.dordelio.teaworm.ui.activity;

import android.support.v4.view.ViewPager;

import com.jude.swipbackhelper.SwipeBackHelper;

class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    final MessageActivity messageActivity;

    MessagePageChangeListener(MessageActivity activity) {
        messageActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the swipe check, so selectedIndex follows every selection, including
        // indices above 2.
        messageActivity.selectedIndex = position;
        if (position == 0) {
            SwipeBackHelper.getCurrentPage(messageActivity).setSwipeBackEnable(true);
        } else if (position == 1) {
            SwipeBackHelper.getCurrentPage(messageActivity).setSwipeBackEnable(false);
        } else if (position == 2) {
            SwipeBackHelper.getCurrentPage(messageActivity).setSwipeBackEnable(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
