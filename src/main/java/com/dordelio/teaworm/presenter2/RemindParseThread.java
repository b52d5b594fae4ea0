/*
 * Turns a reminder response into a handler message on a background thread. For code 1 the JSON is
 * parsed into RemindObject items, sorted by the presenter and posted with what 0. Any other code
 * posts the server message with what 1.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Message;

import com.dordelio.teaworm.entity.RemindObject;
import com.dordelio.teaworm.library.utils.GsonTools;

import java.util.ArrayList;

class RemindParseThread extends Thread {
    final RemindResponseCallback callback;
    final int code;
    final String json;
    final String message;

    RemindParseThread(RemindResponseCallback callback, int code, String json, String message) {
        this.callback = callback;
        this.code = code;
        this.json = json;
        this.message = message;
    }

    @Override
    public void run() {
        super.run();
        Message msg = callback.presenter.handler.obtainMessage();
        if (code == 1) {
            ArrayList<RemindObject> remindList = (ArrayList<RemindObject>) GsonTools
                    .changeGsonToList(json, RemindObject.class);
            // Sorting runs here, off the handler thread, so the handler receives an already
            // ordered list.
            callback.presenter.sortRemind(remindList);
            msg.what = 0;
            msg.obj = remindList;

        } else {
            msg.what = 1;
            msg.obj = message;
        }
        callback.presenter.handler.sendMessage(msg);
    }
}
