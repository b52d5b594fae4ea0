/*
 * Reports the result of a comment delete request from CommentModelImpl.onSearch to the comment
 * view. State 1 passes the server message to deleteSuccess. Any other state or a transport error
 * goes to deleteFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class DeleteCommentCallback2 implements RequestCallback {

    final CommentModelImpl model;

    DeleteCommentCallback2(CommentModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        if (state == 1) {
            model.commentView.deleteSuccess(message);
        } else {
            model.commentView.deleteFail(ApiClient.ErrorType.STATE,message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.commentView.deleteFail(errorType,message);
    }
}
