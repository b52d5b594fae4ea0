/*
 * Turns the level reply into a single LevelObject and hands it to the presenter. A state other
 * than 1 and a transport error both go through loadFail; the first carries the server message.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.LevelObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import org.json.JSONObject;

class LevelCallback implements RequestCallback {
    final LevelModelImpl owner;

    LevelCallback(LevelModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        if (state == 1) {
            // The data is read as one JSON object, not an array, so it goes through
            // changeGsonToBean.
            LevelObject results = GsonTools.changeGsonToBean(data, LevelObject.class);
            owner.view.loadLevel(results);
        } else {
            owner.view.loadFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.loadFail(type, msg);
    }
}
