/*
 * Handles the reply to one page of a typed search. It keeps the requested page number so the view
 * can tell a first load from a later page.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.SearchGeneralObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class SearchPageCallback implements RequestCallback {

    /**
     * Page number of the request this callback answers, fixed when the request is sent.
     */
    final int page;
    private final SearchModel model;

    SearchPageCallback(SearchModel searchmodel, int i) {
        super();
        this.model = searchmodel;
        this.page = i;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        Logger.i("search.data"+"                "+data);
        if (type == 1) {
            SearchGeneralObject object = GsonTools.changeGsonToBean(data, SearchGeneralObject.class);
            model.view.showResult(object, page);
        } else {
            // The last argument is true only for page 1, so a failure loading page 3 passes false.
            model.view.showResultFail(ApiClient.ErrorType.STATE, msg, page == 1);
        }
    }

    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        model.view.showResultFail(errorType, errorMsg, page == 1);
    }
}
