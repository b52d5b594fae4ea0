/*
 * Maps the bind-mobile state reply onto the presenter: a data string of exactly "1" shows the
 * empty view, and anything else hides the loading view.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import org.json.JSONObject;

class SettleStatusCallback implements RequestCallback{
    final SettleModelImpl owner;

    SettleStatusCallback(SettleModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        // The choice rests on data alone and state is not consulted, so a reply with state 0 and
        // data "1" still shows the empty view.
        if(data.equals("1")){
            owner.view.showEmpty();
        }else{
            owner.view.hideLoading();
        }

    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.loadFail(type, msg);
    }
}
