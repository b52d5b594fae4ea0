/*
 * Ad-click handler for the home banner. Each click passes the clicked AdObject to
 * ToastUtils.openAd, using the context of the owning HomeSearchHolder.
 */
package com.dordelio.teaworm.ui.holder;

import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.ui.view.BannerAdView;
import com.dordelio.teaworm.utils.ToastUtils;

class HomeAdClickListener implements BannerAdView.AdItemClick {

	final HomeSearchHolder holder;

	HomeAdClickListener(HomeSearchHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdObject ad, int position) {
		ToastUtils.openAd(holder.context, ad);
	}
}
