/*
 * Accumulates pages of tea cards into TeaCardModel.teaCards and shows the whole list after each
 * successful reply.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.TeaCardObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class TeaCardCallback implements RequestCallback {

    final int page;
    final TeaCardModel model;

    TeaCardCallback(TeaCardModel model, int i) {
        this.model = model;
        this.page = i;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        if (type == 1) {
            ArrayList teaCards = (ArrayList) GsonTools.changeGsonToList(data, TeaCardObject.class);
            // Page 1 clears the list first, so a refresh replaces the cards while later pages
            // append. For example, pages 1 and 2 of ten each leave 20 cards, and a new page 1
            // leaves 10.
            if (page == 1) {
                model.teaCards.clear();
            }
            model.teaCards.addAll(teaCards);
            model.view.loadCards(model.teaCards);
        } else {
            model.view.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        model.view.loadFail(errorType, errorMsg);
    }
}
