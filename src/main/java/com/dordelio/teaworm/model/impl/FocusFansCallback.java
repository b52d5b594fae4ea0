/*
 * Handles one page of the fans list reply. It parses the data into FocusObject items, merges them
 * into the owning model's shared focusList and hands the whole list to the presenter, or it
 * reports a failure.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

import org.json.JSONObject;

class FocusFansCallback implements RequestCallback{
    final FocusListModelImpl owner;
    final int pageNo;

    FocusFansCallback(FocusListModelImpl owner, int pageNo) {
        this.owner = owner;
        this.pageNo = pageNo;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        if(state == 1){
            ArrayList<FocusObject> results = (ArrayList<FocusObject>) GsonTools.changeGsonToList(data, FocusObject.class);
            // Page 1 starts a fresh list and later pages append, so after pages 1 and 2 of 10
            // items each the view gets 20. This only holds if the pages arrive in order, because a
            // late page 1 would clear what page 2 added.
            if(pageNo == 1) owner.focusList.clear();
            owner.focusList.addAll(results);
            owner.view.loadFocus(owner.focusList);
        }else{
            owner.view.loadFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.loadFail(type, msg);
    }
}
