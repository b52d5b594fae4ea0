/*
 * Handles clicks on the top market strip: a non-null market whose type is not 1 goes to the nearby
 * fragment to open, and any other click does nothing.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.ui.adapter.MarketTopViewPagerAdapter;

/**
 * 点击顶部市场条上的市场: 打开市场详情
 */
class NearbyMarketTopItemListener implements MarketTopViewPagerAdapter.MarketTopItemClickListener {
    final NearbyFragment fragment;

    NearbyMarketTopItemListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public void onItemClick(int position, MarketObject marketObject) {
        if (marketObject != null && marketObject.getType() != 1) {
            fragment.openMarketDetail(marketObject);
        }
    }
}
