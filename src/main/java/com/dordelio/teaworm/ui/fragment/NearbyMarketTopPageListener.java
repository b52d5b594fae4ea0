/*
 * Reuses the shared nearby page listener, giving it the top market strip first and the large
 * market pager second.
 */
package com.dordelio.teaworm.ui.fragment;

/**
 * 顶部茶叶市场条翻页: 首尾是占位页, 停在第一个/最后一个市场上; 大图跟随翻页
 */
class NearbyMarketTopPageListener extends NearbyMarketPageListener {

    NearbyMarketTopPageListener(NearbyFragment nearbyFragment) {
        super(nearbyFragment, nearbyFragment.mTopViewpager, nearbyFragment.mViewPager);
    }
}
