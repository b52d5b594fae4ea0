/*
 * Merges one page of shop order records into ShopRecordModel. Code 1 parses the data string as a
 * list of ShopRecordObject and appends it to the model's records. Other codes become a STATE
 * failure with the server message, and transport errors pass through unchanged.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class ShopRecordsCallback implements RequestCallback{

    final ShopRecordModel outer;
    final int pageNo;

    ShopRecordsCallback(ShopRecordModel outer, int pageNo) {
        this.outer = outer;
        this.pageNo = pageNo;
    }

    @Override
    public void onResult(int rstCode, String msg, String data, JSONObject result) {
        if (rstCode == 1) {
            ArrayList<ShopRecordObject> records = (ArrayList<ShopRecordObject>) GsonTools.changeGsonToList(data,
                    ShopRecordObject.class);
            // Page 1 replaces earlier results, so a refresh does not duplicate them. For example,
            // page 1 with 10 items then page 2 with 10 leaves 20, and loading page 1 again brings
            // the list back to 10.
            if (pageNo == 1 && !outer.records.isEmpty()) {
                outer.records.clear();
            }
            outer.records.addAll(records);
            // The presenter gets the model's own list, holding every page loaded so far.
            outer.view.onRecordsLoaded(outer.records);
        } else {
            outer.view.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        outer.view.loadFail(errorType, message);
    }
}
