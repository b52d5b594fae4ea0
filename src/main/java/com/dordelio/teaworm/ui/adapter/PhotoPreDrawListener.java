/*
 * Before each draw of a photo tile, stores in the adapter the tile's measured height plus a
 * dimen_8 offset, so getItemHeight reflects the last tile drawn.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dordelio.teaworm.R;

class PhotoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final PhotoGridAdapter2.PhotoViewHolder holder;
    final PhotoGridAdapter2 adapter;
    final View view;

    PhotoPreDrawListener(PhotoGridAdapter2.PhotoViewHolder holder, PhotoGridAdapter2 adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        adapter.itemHeight = view.getMeasuredHeight() + holder.context.getResources().getDimensionPixelOffset(R
                .dimen.dimen_8);
        // Returning true lets the draw pass go ahead.
        return true;
    }
}
