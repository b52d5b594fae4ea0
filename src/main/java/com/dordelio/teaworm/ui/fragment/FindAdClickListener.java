package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.ui.view.BannerAdView;
import com.dordelio.teaworm.utils.ToastUtils;

class FindAdClickListener implements BannerAdView.AdItemClick {
    final FindFragment fragment;

    FindAdClickListener(FindFragment findFragment) {
        fragment = findFragment;
    }

    @Override
    public void onItemClick(AdObject adObject, int i) {
        ToastUtils.openAd(fragment.getContext(), adObject);
    }
}
