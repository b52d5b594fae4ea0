/*
 * Forwards a tap on a photo to the adapter's optional clickListener with the tapped view. Tap
 * coordinates are ignored, and nothing happens when no listener is set.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PictureScanPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final PictureScanActivity.ImagePagerAdapter pictureHelper;

    PictureScanPhotoTapListener(PictureScanActivity.ImagePagerAdapter adapter) {
        pictureHelper = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (pictureHelper.clickListener != null) {
            pictureHelper.clickListener.onClick(view);
        }
    }
}
