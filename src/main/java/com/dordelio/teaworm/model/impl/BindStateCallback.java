/*
 * Receives the bind-state reply for a BindStateModelImpl and passes it to that model's presenter.
 * State 1 parses the data string into a BindStateObject for loadBindState; any other state, or a
 * transport error, goes to loadFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.BindStateObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class BindStateCallback implements RequestCallback {
    final BindStateModelImpl model;

    BindStateCallback(BindStateModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        // Only state 1 counts as success; other states report ErrorType.STATE with the server's
        // message.
        if (state == 1) {
            BindStateObject state1 = GsonTools.changeGsonToBean(data, BindStateObject.class);
            model.view.loadBindState(state1);
        } else model.view.loadFail(ApiClient.ErrorType.STATE, msg);
    }

    @Override
    public void onError(ApiClient.ErrorType error, String msg) {
        model.view.loadFail(error, msg);
    }
}
