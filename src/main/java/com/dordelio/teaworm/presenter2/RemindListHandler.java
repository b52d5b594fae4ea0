/*
 * Applies parsed reminder results on the handler's thread. what 0 stores the list in the presenter
 * and shows it, and what 1 shows the error text. Messages that arrive after the view is gone are
 * dropped.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Handler;
import android.os.Message;

import com.dordelio.teaworm.entity.RemindObject;

import java.util.ArrayList;

class RemindListHandler extends Handler {
    final RemindListPresenter presenter;

    RemindListHandler(RemindListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (presenter.view == null)
            return;
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                presenter.remindList = (ArrayList<RemindObject>) msg.obj;
                presenter.view.onShow(presenter.remindList);
                break;
            case 1:
                String errMsg = (String) msg.obj;
                presenter.view.onFail(errMsg);
                break;
        }
    }
}
