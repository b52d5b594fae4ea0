package com.dordelio.teaworm.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * 顶部茶叶市场条翻页: 首尾是占位页, 停在第一个/最后一个市场上; 大图跟随翻页
 */
class NearbyMarketTopPageListener implements ViewPager.OnPageChangeListener {
    final NearbyFragment fragment;

    NearbyMarketTopPageListener(NearbyFragment nearbyFragment) {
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
            fragment.mTopViewpager.setCurrentItem(1);
        } else if (position > last) {
            fragment.mTopViewpager.setCurrentItem(last);
        } else if (fragment.mViewPager.getCurrentItem() != position) {
            fragment.mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
