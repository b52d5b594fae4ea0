/*
 * Drives banner auto-scroll: each handled message animates the banner's pager to the banner's
 * currentIndex, then calls the banner's startScroll again.
 */
package com.dordelio.teaworm.ui.view;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    private final BannerAdView bannerAdView;

    AutoScrollHandler(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        bannerAdView.viewPager.setCurrentItem(bannerAdView.currentIndex, true);
        bannerAdView.startScroll();
    }
}
