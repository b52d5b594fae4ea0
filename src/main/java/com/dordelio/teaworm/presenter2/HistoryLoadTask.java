/*
 * Runs on a worker thread: reads the saved history string from shared preferences, converts it to
 * a list and posts it to the presenter's handler, which publishes it on the handler's thread.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Message;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.LocationHistoryObject;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

class HistoryLoadTask implements Runnable {
     final LocationHistoryPresenter presenter;

    HistoryLoadTask(LocationHistoryPresenter locationHistoryPresenter) {
        presenter = locationHistoryPresenter;
    }

    @Override
    public void run() {
        // An empty default is passed when nothing is saved, and parsing is left to
        // LocationHistoryObject.stringToArray.
        ArrayList<LocationHistoryObject> list = LocationHistoryObject.stringToArray(SharePrefUtil.getString(
                TeawormApplication.getInstance(), PreferenceKeys.locationHistoryKey, ""));
        // obtainMessage reuses a pooled Message that is already targeted at this handler.
        Message message = presenter.handler.obtainMessage();
        message.obj = list;
        presenter.handler.sendMessage(message);
    }
}
