/*
 * Hands the server's answer to the follow request sent by ContactModelImpl.blockUser to the
 * model's phoneView. State 1 calls onFollowSuccess. Any other state, reported as a STATE error
 * with the server message, or a request error calls onFollowFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class BlockCallback implements RequestCallback {

    final ContactModelImpl model;

    BlockCallback(ContactModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            model.phoneView.onFollowSuccess();
        } else {
            model.phoneView.onFollowFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.phoneView.onFollowFail(errorType, msg);
    }
}
