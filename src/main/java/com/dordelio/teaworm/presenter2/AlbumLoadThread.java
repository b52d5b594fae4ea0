/*
 * Reads the album list on a background thread and posts it to the presenter's handler with what =
 * 1, which stores it in the presenter and shows it in the view.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Message;

import com.dordelio.teaworm.entity.AlbumObject;

import java.util.ArrayList;

class AlbumLoadThread extends Thread {
    final PhotoPickPresenter presenter;

    AlbumLoadThread(PhotoPickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        super.run();
        ArrayList<AlbumObject> albums = (ArrayList<AlbumObject>) presenter.albumController.getAlbums();
        // The message is bound to the presenter's handler, so it is processed on that handler's
        // thread.
        Message msg = presenter.handler.obtainMessage();
        msg.what = 1;
        msg.obj = albums;
        presenter.handler.sendMessage(msg);
    }
}
