/*
 * Loads the photos of one album, looked up by the album's name, on a background thread. It flags
 * photos that are already selected through markChecked and posts the list with what = 2, so the
 * handler shows it with the flag false.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Message;

import com.dordelio.teaworm.entity.AlbumObject;
import com.dordelio.teaworm.entity.PhotoObject;

import java.util.ArrayList;

class AlbumPhotosThread extends Thread {
    final PhotoPickPresenter presenter;
    final AlbumObject album;

    AlbumPhotosThread(PhotoPickPresenter presenter, AlbumObject album) {
        this.presenter = presenter;
        this.album = album;
    }

    @Override
    public void run() {
        super.run();
        ArrayList<PhotoObject> photos = (ArrayList<PhotoObject>) presenter.albumController.getAlbumPhotos(album.getName());
        // Marking happens before posting, so the view receives a list already carrying checked
        // flags from the shared static selection.
        photos = (ArrayList<PhotoObject>) presenter.markChecked(photos);
        Message msg = presenter.handler.obtainMessage();
        msg.what = 2;
        msg.obj = photos;
        presenter.handler.sendMessage(msg);
    }
}
