/*
 * Opens a tapped banner ad through ToastUtils.openAd, using the community fragment's context; the
 * item index is ignored.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.ui.view.BannerAdView;
import com.dordelio.teaworm.utils.ToastUtils;

class CommunityAdClickListener implements BannerAdView.AdItemClick {
    final CommunityTabFragment fragment;

    CommunityAdClickListener(CommunityTabFragment communityTabFragment) {
        fragment = communityTabFragment;
    }

    @Override
    public void onItemClick(AdObject adObject, int i) {
        ToastUtils.openAd(fragment.getContext(), adObject);
    }
}
