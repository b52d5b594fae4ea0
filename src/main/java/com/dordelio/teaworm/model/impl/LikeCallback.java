/*
 * Reports the result of a like request for one content item to the view held by an ActionModelImpl
 * owner, passing along the contentId captured at construction. State 1 calls showLike; any other
 * state or a request error calls showLikeFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class LikeCallback implements RequestCallback {

    final ActionModelImpl owner;
    final String contentId;

    LikeCallback(ActionModelImpl owner, String contentId) {
        this.owner = owner;
        this.contentId = contentId;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            owner.view.showLike(contentId);
        } else {
            owner.view.showLikeFail(contentId, ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        owner.view.showLikeFail(contentId, errorType, msg);
    }
}
