/*
 * Parses the recommended-follow reply into a list of FocusRecommendObject and passes it to the
 * presenter as is. Unlike the paged callbacks, it keeps no page number and stores nothing in the
 * owning model. A state other than 1, or a transport error, becomes a loadFail call.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

import org.json.JSONObject;

class FocusRecommendCallback implements RequestCallback{
    final FocusListModelImpl owner;

    FocusRecommendCallback(FocusListModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        if(state == 1){
            ArrayList<FocusRecommendObject> results = (ArrayList<FocusRecommendObject>) GsonTools.changeGsonToList(data, FocusRecommendObject.class);
            owner.view.loadRecommend(results);
        }else{
            owner.view.loadFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.loadFail(type, msg);
    }
}
