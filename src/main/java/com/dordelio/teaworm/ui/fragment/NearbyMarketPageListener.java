/*
 * Keeps the market pager off its end pages and makes a second pager follow it. On each selection,
 * position 0 snaps back to 1 and any position past size minus 2 snaps back to size minus 2.
 * Otherwise the follower is moved to the same index.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * 茶叶市场大图翻页: 首尾是占位页, 停在第一个/最后一个市场上; 顶部的市场条跟随翻页
 */
class NearbyMarketPageListener implements ViewPager.OnPageChangeListener {
    final NearbyFragment fragment;
    /** 翻页的一方和跟随的一方 */
    final ViewPager pager;
    final ViewPager follower;

    NearbyMarketPageListener(NearbyFragment nearbyFragment) {
        // The default pairing drives from mViewPager and moves mTopViewpager; the other
        // constructor lets the caller choose both pagers.
        this(nearbyFragment, nearbyFragment.mViewPager, nearbyFragment.mTopViewpager);
    }

    NearbyMarketPageListener(NearbyFragment nearbyFragment, ViewPager pager, ViewPager follower) {
        fragment = nearbyFragment;
        this.pager = pager;
        this.follower = follower;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With a null list or fewer than 3 entries, no page lies between the two end pages, so
        // nothing is corrected or mirrored.
        if (fragment.marketList == null || fragment.marketList.size() < 3) {
            return;
        }
        // For example, 6 entries give last = 4: selecting 0 jumps to 1, selecting 5 jumps to 4,
        // and pages 1 to 4 are mirrored to the follower.
        int last = fragment.marketList.size() - 2;
        if (position < 1) {
            pager.setCurrentItem(1);
        } else if (position > last) {
            pager.setCurrentItem(last);
        } else if (follower.getCurrentItem() != position) {
            follower.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
