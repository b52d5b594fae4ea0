/*
 * Parses the tea-house register reply into one SettledObject and hands it to the presenter through
 * loadSettled. A state other than 1, or a transport error, goes to loadFail; the first case
 * carries the server message.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import org.json.JSONObject;

class SettleCallback implements RequestCallback{
    final SettleModelImpl owner;

    SettleCallback(SettleModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        if(state == 1){
            SettledObject results = GsonTools.changeGsonToBean(data, SettledObject.class);
            owner.view.loadSettled(results);
        }else{
            owner.view.loadFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.loadFail(type, msg);
    }
}
