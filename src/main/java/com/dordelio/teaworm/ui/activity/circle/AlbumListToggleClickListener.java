/*
 * Sends every click straight to the PhotoSelectActivity presenter's toggleAlbumList, with no
 * debounce, so each rapid tap toggles the album list again.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

class AlbumListToggleClickListener implements View.OnClickListener {
    private final PhotoSelectActivity activity;

    AlbumListToggleClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoSelectPresenter.toggleAlbumList();
    }
}
