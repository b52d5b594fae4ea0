/*
 * Receives the contact list requested by ContactModelImpl.loadLinkmen. On state 1 it replaces the
 * model's linkmen with the parsed list and passes it to linkmanView; otherwise it reports a STATE
 * or request error through showLoadError.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.LinkmanObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class LinkmanListCallback implements RequestCallback {

    final ContactModelImpl model;

    LinkmanListCallback(ContactModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        // The null check covers the first load, when linkmen has not yet been assigned.
        if (model.linkmen != null) {
            model.linkmen.clear();
        }
        if (state == 1) {
            model.linkmen = (ArrayList<LinkmanObject>) GsonTools.changeGsonToList(data, LinkmanObject.class);
            model.linkmanView.setLinkmen(model.linkmen);
        } else {
            model.linkmanView.showLoadError(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.linkmanView.showLoadError(errorType, msg);
    }
}
