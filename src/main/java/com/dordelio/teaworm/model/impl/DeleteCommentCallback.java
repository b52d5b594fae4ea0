/*
 * Reports the result of a comment delete request. On code 1 the view's showTip receives the
 * deleted comment's id. Otherwise showError gets a STATE error with the server message, or the
 * transport error type.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class DeleteCommentCallback implements RequestCallback {
    final TalkCommentModelImpl owner;
    final String commId;

    DeleteCommentCallback(TalkCommentModelImpl model, String commId) {
        owner = model;
        this.commId = commId;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {
            owner.callback.showTip(commId);
        } else {
            owner.callback.showError(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        owner.callback.showError(type, msg);
    }
}
