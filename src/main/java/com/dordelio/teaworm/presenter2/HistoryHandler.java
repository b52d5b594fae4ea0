/*
 * Receives the history list loaded off the main thread, stores it on LocationHistoryPresenter and
 * asks the view to show it.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Handler;
import android.os.Message;

import com.dordelio.teaworm.entity.LocationHistoryObject;

import java.util.ArrayList;

/**
 * The no-argument Handler constructor binds to the looper of the thread that creates it, here the
 * thread constructing LocationHistoryPresenter, so handleMessage runs on that thread.
 */
class HistoryHandler extends Handler {
     final LocationHistoryPresenter presenter;

    HistoryHandler(LocationHistoryPresenter locationHistoryPresenter) {
        presenter = locationHistoryPresenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj is the list posted by HistoryLoadTask; keeping it on the presenter lets
        // deleteHistory later remove entries by index.
        presenter.historyList = (ArrayList<LocationHistoryObject>) msg.obj;
        presenter.view.showHistory(presenter.historyList);
    }
}
