/*
 * Handles a click on the first image of a MarketViewPagerAdapter item by passing index 0 and that
 * holder's imageView1 to the adapter's itemClickListener. That listener must be set before a click
 * arrives.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class MarketFirstClickListener extends OnNoDoubleClickListener {
    final MarketViewPagerAdapter adapter;
    final MarketViewPagerAdapter.MarketItemHolder holder;

    MarketFirstClickListener(MarketViewPagerAdapter adapter, MarketViewPagerAdapter.MarketItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.adapter.itemClickListener.onImageClick(0, this.holder.imageView1);
    }
}
