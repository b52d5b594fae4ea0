package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.ui.view.BannerAdView;
import com.dordelio.teaworm.utils.ToastUtils;

class HotAdClickListener implements BannerAdView.AdItemClick {
    final CircleHotFragment fragment;

    HotAdClickListener(CircleHotFragment circleHotFragment) {
        fragment = circleHotFragment;
    }

    @Override
    public void onItemClick(AdObject adObject, int i) {
        ToastUtils.openAd(fragment.getContext(), adObject);
    }
}
