/*
 * Opens a tapped banner ad through ToastUtils.openAd, using the context of the AdBannerHolder this
 * listener was created with.
 */
package com.dordelio.teaworm.ui.holder;

import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.ui.view.BannerAdView;

class BannerAdItemClickListener implements BannerAdView.AdItemClick {
    final AdBannerHolder  holder;

    BannerAdItemClickListener(AdBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdObject object, int position) {
        // The position is ignored; the ad object alone decides what opens.
        com.dordelio.teaworm.utils.ToastUtils.openAd(holder.context, object);
    }
}
