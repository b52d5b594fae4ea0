/*
 * Issues keyword searches for an ISearchResultView. onApply sends a general search that
 * SearchCallback answers. onApplyWith sends a paged search limited by type, answered by
 * SearchPageCallback, which keeps the page number to tell a first page from later ones. Both send
 * the app token, and neither passes the tag.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.ApplyListener;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.utils.ApiUrls;
import com.dordelio.teaworm.view.ISearchResultView;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchModel extends BaseModel implements ApplyListener {

    ISearchResultView view;

    public SearchModel(ISearchResultView view) {
        super();
        this.view = view;
    }

    @Override
    public void onApply(String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            jsonObject.put("keyWord", key);
        } catch (JSONException e) {
            // A JSONException is only printed, so the search is still sent with the fields added
            // before it.
            e.printStackTrace();
        }
        Logger.i("key qw"+key);
        requester.sendJsonWithCallback(ApiUrls.searchPath, jsonObject, new SearchCallback(this));
    }

    @Override
    public void onApplyWith(String key, int type, int pageNo, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            jsonObject.put("keyWord", key);
            jsonObject.put("type", type);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // pageNo is also handed to the callback, which passes it to showResult and uses it to flag
        // failures on page 1.
        requester.sendJsonWithCallback(ApiUrls.searchByTypePath, jsonObject,new SearchPageCallback(this, pageNo));
    }

}
