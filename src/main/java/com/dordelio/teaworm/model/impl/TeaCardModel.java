/*
 * Requests the user's tea tickets one page at a time for a TeaCardPresenter, filtered by type.
 * TeaCardCallback merges each page into teaCards.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TeaCardObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.CountCallback;
import com.dordelio.teaworm.presenter2.TeaCardPresenter;
import com.dordelio.teaworm.utils.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaCardModel extends BaseModel implements CountCallback {

    /**
     * Shared with TeaCardCallback, which clears it for page 1 and appends other pages. The list is
     * passed whole to the presenter.
     */
    ArrayList<TeaCardObject> teaCards = new ArrayList<>();
    TeaCardPresenter view;

    public TeaCardModel(TeaCardPresenter view) {
        super();
        this.view = view;
    }

    @Override
    public void notifyCounts(int type, int pageNo, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            jsonObject.put("type", type);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // pageNo is passed to the callback so it knows whether to reset the list.
        requester.sendJsonRequest(ApiUrls.myTeaTicketPath, jsonObject, new TeaCardCallback(this, pageNo), tag);
    }

}
