/*
 * Passes a tap on a photo tile's delete icon to the adapter's OnPhotoClickListener, with the photo
 * and position the holder last stored.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener {

    final PhotoGridAdapter2.PhotoViewHolder holder;
    final PhotoGridAdapter2 adapter;

    PhotoDeleteClickListener(PhotoGridAdapter2.PhotoViewHolder holder, PhotoGridAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.photoClickListener.onPhotoClick(holder.photo, holder.position);
    }
}
