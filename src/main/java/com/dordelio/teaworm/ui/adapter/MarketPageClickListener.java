package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class MarketPageClickListener extends OnNoDoubleClickListener {
    final MarketViewPagerAdapter adapter;
    final int position;
    final MarketObject market;

    MarketPageClickListener(MarketViewPagerAdapter adapter, int position, MarketObject market) {
        this.adapter = adapter;
        this.position = position;
        this.market = market;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.adapter.itemClickListener.onItemClick(this.position, this.market);
    }
}
