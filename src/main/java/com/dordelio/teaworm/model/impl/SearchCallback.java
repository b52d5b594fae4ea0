/*
 * Handles the reply to a general keyword search. Type 1 parses data into one SearchGeneralObject
 * and shows it as page 1. Anything else, or a request error, calls showResultFail with true, the
 * same flag SearchPageCallback passes for a failure on the first page.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.SearchGeneralObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class SearchCallback implements RequestCallback {
    private final SearchModel model;

    SearchCallback(SearchModel searchmodel) {
        super();
        this.model = searchmodel;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        Logger.i("search.data"+"                "+data);
        if (type == 1) {
            SearchGeneralObject object = GsonTools.changeGsonToBean(data, SearchGeneralObject.class);
            model.view.showResult(object, 1);
        } else {
            model.view.showResultFail(ApiClient.ErrorType.STATE, msg, true);
        }
    }


    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        model.view.showResultFail(errorType, errorMsg, true);
    }
}
