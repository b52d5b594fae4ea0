/*
 * Reports a click to the PhotoItemView's item listener as a removal of its current photo at the
 * position fixed at construction.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

class PhotoCheckListener implements View.OnClickListener {
    final PhotoItemView holder;
    final int position;

    PhotoCheckListener(PhotoItemView holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The photo and the listener are read when the click happens, so they follow the latest
        // bindPhoto or setItemListener call.
        holder.itemListener.onPhotoRemoved(holder.photo, position);
    }
}
