/*
 * Glide target bound to one PhotoView: it shows the placeholder as soon as loading starts and
 * replaces it with the loaded drawable when ready. Unlike PictureScanGlideTarget, it puts the
 * drawable straight on the view without the adapter's toImage conversion.
 */
package com.dordelio.teaworm.ui.activity;

import android.graphics.drawable.Drawable;

import uk.co.senab.photoview.PhotoView;

class PictureScanPhotoTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final PictureScanActivity.ImagePagerAdapter pictureHelper;
    final PhotoView photoView;

    PictureScanPhotoTarget(PictureScanActivity.ImagePagerAdapter adapter,
                           PhotoView view) {
        pictureHelper = adapter;
        photoView = view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        photoView.setImageDrawable(placeholder);
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable drawable,
                  com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
        photoView.setImageDrawable(drawable);
    }
}
