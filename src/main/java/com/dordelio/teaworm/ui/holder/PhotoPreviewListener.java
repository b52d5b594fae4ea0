/*
 * Reports the holder's photo and the position captured at construction to the holder's item
 * listener on each plain click.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

class PhotoPreviewListener implements View.OnClickListener {
    final PhotoItemView holder;
    final int position;

    PhotoPreviewListener(PhotoItemView holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // holder.photo is read at click time, so it is whatever the holder holds then, not when
        // this listener was built.
        holder.itemListener.onPhotoSelected(holder.photo, position);
    }
}
