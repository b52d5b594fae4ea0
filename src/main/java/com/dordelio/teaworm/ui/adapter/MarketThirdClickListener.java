/*
 * Handles a click on the third image of a MarketViewPagerAdapter item by passing the zero-based
 * index 2 and that holder's imageView3 to the adapter's itemClickListener. That listener must be
 * non-null when a click arrives.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class MarketThirdClickListener extends OnNoDoubleClickListener {
    final MarketViewPagerAdapter adapter;
    final MarketViewPagerAdapter.MarketItemHolder holder;

    MarketThirdClickListener(MarketViewPagerAdapter adapter, MarketViewPagerAdapter.MarketItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.adapter.itemClickListener.onImageClick(2, this.holder.imageView3);
    }
}
