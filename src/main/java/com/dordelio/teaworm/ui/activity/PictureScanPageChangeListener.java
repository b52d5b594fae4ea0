/*
 * Keeps PictureScanActivity in step with its pager. On each selection it updates the "n/total"
 * counter, resets zoom on the page being left, records the new page in pendingIndex and enables
 * swipe-back only on the first page.
 */
package com.dordelio.teaworm.ui.activity;

import android.support.v4.view.ViewPager;

import com.jude.swipbackhelper.SwipeBackHelper;

import uk.co.senab.photoview.PhotoView;

class PictureScanPageChangeListener implements ViewPager.OnPageChangeListener {
    final PictureScanActivity pictureScanActivity;

    PictureScanPageChangeListener(PictureScanActivity activity) {
        pictureScanActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are 0-based, so selecting index 2 of 5 images shows "3/5".
        pictureScanActivity.mInfoText.setText((position + 1) + "/" + pictureScanActivity.images.size());
        // pendingIndex still holds the previous page here; reading it before the assignment below
        // is what targets the page being left.
        PhotoView photoView = pictureScanActivity.adapter.getPhotoView(pictureScanActivity.pendingIndex);
        // Covers the adapter having no PhotoView for the old index.
        if (photoView != null) {
            // Animating back to scale 1 means a page left while zoomed shows unzoomed when the
            // user returns.
            photoView.setScale(1, true);
        }
        pictureScanActivity.pendingIndex = position;
        if (position == 0) {
            SwipeBackHelper.getCurrentPage(pictureScanActivity)
                    .setSwipeBackEnable(true);
        } else {
            SwipeBackHelper.getCurrentPage(pictureScanActivity)
                    .setSwipeBackEnable(false);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
