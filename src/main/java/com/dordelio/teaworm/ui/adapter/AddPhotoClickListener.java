/*
 * Forwards a tap on the add-photo tile, filtered through OnNoDoubleClickListener, to the add
 * listener that the photo grid adapter was built with.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class AddPhotoClickListener extends OnNoDoubleClickListener {

    final PhotoGridAdapter2.AddPhotoViewHolder holder;
    final PhotoGridAdapter2 adapter;

    AddPhotoClickListener(PhotoGridAdapter2.AddPhotoViewHolder holder, PhotoGridAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The adapter field is read at click time, so the tap goes to whichever add listener the
        // adapter holds then.
        adapter.addClickListener.onClick(v);
    }
}
