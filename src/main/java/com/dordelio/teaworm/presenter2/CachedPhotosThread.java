/*
 * Fetches the cached photo list on a background thread, marks already-selected photos, and posts
 * the list with what = 0, which the handler shows with the flag true.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Message;

import com.dordelio.teaworm.entity.PhotoObject;

import java.util.ArrayList;

class CachedPhotosThread extends Thread {
    final PhotoPickPresenter presenter;

    CachedPhotosThread(PhotoPickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        super.run();
        ArrayList<PhotoObject> photos = (ArrayList<PhotoObject>) presenter.albumController.getPhotos();

        // When getPhotos returns null nothing is posted, so the view keeps whatever photos it
        // showed before.
        if (photos != null) {
            photos = (ArrayList<PhotoObject>) presenter.markChecked(photos);
            Message msg = presenter.handler.obtainMessage();
            msg.what = 0;
            msg.obj = photos;
            presenter.handler.sendMessage(msg);
        }
    }
}
