/*
 * Keeps the banner's radio-button indicator in step with its ViewPager: each selected page becomes
 * the banner's currentIndex, and getPosition maps that page to a button index to check.
 */
package com.dordelio.teaworm.ui.view;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    final BannerAdView bannerAdView;

    BannerPageListener(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        bannerAdView.currentIndex = position;
        // Button indices at or past the list size are skipped, so a page with no matching button
        // leaves the checked button unchanged.
        int btnIndex = bannerAdView.getPosition(position);
        if (btnIndex < bannerAdView.groupBtn.size()) {
            RadioButton radioButton = bannerAdView.groupBtn.get(btnIndex);
            if (bannerAdView.groupBtn != null) {
                radioButton.setChecked(true);
            }
        }
    }
}
