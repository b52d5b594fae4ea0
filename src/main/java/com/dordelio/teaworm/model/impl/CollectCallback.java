/*
 * Turns the server's reply to a collect request into a view update for one item. The item is named
 * by the collect id given at creation, so each request needs its own callback instance.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import org.json.JSONObject;

class CollectCallback implements RequestCallback {

    final ActionModelImpl owner;
    final String collectId;

    CollectCallback(ActionModelImpl owner, String collectId) {
        this.owner = owner;
        this.collectId = collectId;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        // States 1 and 2 both count as success and show the item as collected. Any other state,
        // for example 0, reports a STATE failure with the server message.
        if (state == 1) {
            owner.view.showCollect(collectId);
        } else if (state == 2) {
            owner.view.showCollect(collectId);
        } else {
            owner.view.showCollectFail(collectId, ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.showCollectFail(collectId, type, msg);
    }
}
