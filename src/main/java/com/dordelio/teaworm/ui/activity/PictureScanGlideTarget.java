/*
 * Glide target that fills one pager item with its full image. When the drawable is ready, the
 * adapter converts it with toImage and sets it on the holder's image view, and then
 * setBigImageDelay is called on that view. No placeholder is shown, because onLoadStarted only
 * defers to SimpleTarget.
 */
package com.dordelio.teaworm.ui.activity;

import android.graphics.drawable.Drawable;

class PictureScanGlideTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final PictureScanActivity.ImagePagerAdapter pictureHelper;
    final PictureScanActivity.ImageHolder pictureItemView;

    PictureScanGlideTarget(PictureScanActivity.ImagePagerAdapter adapter,
                           PictureScanActivity.ImageHolder holder) {
        pictureHelper = adapter;
        pictureItemView = holder;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resouse,
                  com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
        pictureItemView.imageView.setImage(pictureHelper.toImage(resouse));
        pictureItemView.imageView.setBigImageDelay();
    }
}
