/*
 * Reports the result of the follow request from ArticleInfoModelImpl.onCancel to articleView.
 * State 1 shows a fixed success text. Any other state or a transport error goes to
 * onShowAttentionFail with the message.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class AttentionCallback implements RequestCallback {

    final ArticleInfoModelImpl model;

    AttentionCallback(ArticleInfoModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        if (state == 1) {
            model.articleView.showAttentionData("关注成功");
        } else {
            model.articleView.onShowAttentionFail(ApiClient.ErrorType.STATE, message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.articleView.onShowAttentionFail(errorType, message);
    }
}
