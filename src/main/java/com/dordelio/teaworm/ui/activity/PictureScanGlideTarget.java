package com.dordelio.teaworm.ui.activity;

import android.graphics.drawable.Drawable;

class PictureScanGlideTarget extends com.bumptech.glide.e.b.j<com.bumptech.glide.load.resource.b.b> {
    final PictureScanActivity.ImagePagerAdapter pictureHelper;
    final PictureScanActivity.ImageHolder pictureItemView;

    PictureScanGlideTarget(PictureScanActivity.ImagePagerAdapter adapter,
                           PictureScanActivity.ImageHolder holder) {
        pictureHelper = adapter;
        pictureItemView = holder;
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public void a(com.bumptech.glide.load.resource.b.b resouse,
                  com.bumptech.glide.e.a.c<? super com.bumptech.glide.load.resource.b.b> glideAnimation) {
        pictureItemView.imageView.setImage(pictureHelper.toImage(resouse));
        pictureItemView.imageView.setBigImageDelay();
    }
}
