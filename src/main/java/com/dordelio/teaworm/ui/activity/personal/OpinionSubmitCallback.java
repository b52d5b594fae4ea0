/*
 * Turns the network outcome of an opinion submission into a message for the activity's handler, so
 * the UI reacts on the handler's thread rather than in this callback.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Message;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class OpinionSubmitCallback implements RequestCallback {
    final OpinionSubmitTask task;

    OpinionSubmitCallback(OpinionSubmitTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int result, String msg, String cursor, JSONObject object) {
        Message message = task.activity.handler.obtainMessage();
        // Only result 1 counts as success and becomes what 0 with no text. Any other result
        // becomes what 1 carrying the server's msg. onError also sends what 1, with errorMessage,
        // so OpinionHandler shows both failures the same way.
        if (result == 1) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = msg;
        }
        task.activity.handler.sendMessage(message);
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String errorMessage) {
        Message message = task.activity.handler.obtainMessage();
        message.what = 1;
        message.obj = errorMessage;
        task.activity.handler.sendMessage(message);
    }
}
