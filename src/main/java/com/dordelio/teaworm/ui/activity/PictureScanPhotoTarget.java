package com.dordelio.teaworm.ui.activity;

import android.graphics.drawable.Drawable;

import uk.co.senab.photoview.PhotoView;

class PictureScanPhotoTarget extends com.bumptech.glide.e.b.j<com.bumptech.glide.load.resource.b.b> {
    final PictureScanActivity.ImagePagerAdapter pictureHelper;
    final PhotoView photoView;

    PictureScanPhotoTarget(PictureScanActivity.ImagePagerAdapter adapter,
                           PhotoView view) {
        pictureHelper = adapter;
        photoView = view;
    }

    @Override
    public void a(Drawable placeholder) {
        photoView.setImageDrawable(placeholder);
        super.a(placeholder);
    }

    @Override
    public void a(com.bumptech.glide.load.resource.b.b drawable,
                  com.bumptech.glide.e.a.c<? super com.bumptech.glide.load.resource.b.b> glideAnimation) {
        photoView.setImageDrawable(drawable);
    }
}
