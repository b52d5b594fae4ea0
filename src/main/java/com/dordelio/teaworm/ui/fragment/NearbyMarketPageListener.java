package com.dordelio.teaworm.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * 茶叶市场大图翻页: 首尾是占位页, 停在第一个/最后一个市场上; 顶部的市场条跟随翻页
 */
class NearbyMarketPageListener implements ViewPager.OnPageChangeListener {
    final NearbyFragment fragment;

    NearbyMarketPageListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.marketList == null || fragment.marketList.size() < 3) {
            return;
        }
        int last = fragment.marketList.size() - 2;
        if (position < 1) {
            fragment.mViewPager.setCurrentItem(1);
        } else if (position > last) {
            fragment.mViewPager.setCurrentItem(last);
        } else if (fragment.mTopViewpager.getCurrentItem() != position) {
            fragment.mTopViewpager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
