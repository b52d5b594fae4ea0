/*
 * Applies results posted by the photo loading threads to the presenter and its view on the
 * handler's thread. what 0 and 2 replace the shared static currentPhotos and show them, with the
 * flag true for the cached-photo load and false for a single album. what 1 stores and shows the
 * album list. Other values do nothing.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Handler;
import android.os.Message;

import com.dordelio.teaworm.entity.AlbumObject;
import com.dordelio.teaworm.entity.PhotoObject;

import java.util.ArrayList;

class PhotoPickHandler extends Handler {
    final PhotoPickPresenter presenter;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so messages
     * are handled on that thread.
     */
    PhotoPickHandler(PhotoPickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        // After onDestory nulls the view, late results are dropped, and currentPhotos and albums
        // stay as they were.
        if (presenter.view == null)
            return;
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                PhotoPickPresenter.currentPhotos = (ArrayList<PhotoObject>) msg.obj;

                presenter.view.showPhoto(PhotoPickPresenter.currentPhotos, true);
                break;
            case 1:
                presenter.albums = (ArrayList<AlbumObject>) msg.obj;
                presenter.view.showAlbum(presenter.albums);
                break;
            case 2:
                PhotoPickPresenter.currentPhotos = (ArrayList<PhotoObject>) msg.obj;
                presenter.view.showPhoto(PhotoPickPresenter.currentPhotos, false);
                break;
        }
    }
}
