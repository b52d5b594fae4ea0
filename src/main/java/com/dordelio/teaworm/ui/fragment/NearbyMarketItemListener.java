/*
 * Handles taps on the market pager. Null items and items of type 1 are ignored. A tap on the
 * centred page opens its detail, while a tap on a neighbouring page only scrolls that page to the
 * centre. Image taps always act on the market at the current page.
 */
package com.dordelio.teaworm.ui.fragment;

import android.widget.ImageView;

import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.ui.adapter.MarketViewPagerAdapter;

/**
 * 点击茶叶市场: 当前页打开市场详情, 旁边的页先翻到中间; 点击图片打开当前市场
 */
class NearbyMarketItemListener implements MarketViewPagerAdapter.MarketItemClickListener {
    final NearbyFragment fragment;

    NearbyMarketItemListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public void onItemClick(int position, MarketObject marketObject) {
        if (marketObject == null || marketObject.getType() == 1) {
            return;
        }
        // The first tap on a side page only centres it; a second tap on the now-current page opens
        // the detail.
        if (fragment.mViewPager.getCurrentItem() == position) {
            fragment.openMarketDetail(marketObject);
        } else {
            fragment.mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onImageClick(int position, ImageView imageView) {
        if (fragment.marketList != null) {
            // The market is taken from mViewPager's current index, not from the tapped position,
            // so the detail always matches the centred page.
            MarketObject market = fragment.marketList.get(fragment.mViewPager.getCurrentItem());
            if (market.getType() != 1) {
                fragment.openMarketDetail(market);
            }
        }
    }
}
