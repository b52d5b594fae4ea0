/*
 * Android Handler that turns messages for TeahouseModelImpl into requests through the model's
 * requester. A message whose what is 1 sends its JSONObject to the teahouse publish path with a
 * JoinTeahouseCallback. Other what values are ignored.
 */
package com.dordelio.teaworm.model.impl;

import android.os.Handler;
import android.os.Message;

import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;

class TeahouseHandler extends Handler {

    final TeahouseModelImpl model;

    TeahouseHandler(TeahouseModelImpl model) {
        this.model = model;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                model.requester.sendJsonWithCallback(ApiConfig.thPublishPath, (JSONObject) msg.obj, new
                        JoinTeahouseCallback(this));
                break;
            default:
                break;
        }
    }
}
