/*
 * Issues the paged list requests of the focus screen. Each of the four scroll hooks builds the
 * same body of token, pageSize and pageNo and posts it to its own API path with its own callback.
 * The callbacks hold this model and write results back through its focusList and view fields,
 * which is why those fields are package-visible. reset empties the list so that the next result
 * starts from nothing.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ScrollListener;
import com.dordelio.teaworm.presenter2.FocusPresenter;
import com.dordelio.teaworm.utils.ApiConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusListModelImpl extends BaseModel implements ScrollListener {
    /**
     * Shared result list; the presenter receives this same instance, not a copy made here.
     */
    ArrayList<FocusObject> focusList = new ArrayList<>();
    FocusPresenter view;

    public FocusListModelImpl(FocusPresenter view) {
        this.view = view;
    }

    @Override
    public void onScrolled(int pageSize, int pageNo) {
        JSONObject body = new JSONObject();
        // A failed put is only printed, and the request still goes out with whatever fields were
        // added before it.
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
            body.put("pageSize", pageSize); // 每页显示记录数
            body.put("pageNo", pageNo); // 页码
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.myFocusOnListPath, body, new FocusListCallback(this, pageNo));
    }

    @Override
    public void onPageSelected(int pageSize, int pageNo) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
            body.put("pageSize", pageSize); // 每页显示记录数
            body.put("pageNo", pageNo); // 页码
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.myFansListPath, body, new FocusHistoryCallback(this, pageNo));
    }

    @Override
    public void onPageScrolled(int pageSize, int pageNo) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
            body.put("pageSize", pageSize); // 每页显示记录数
            body.put("pageNo", pageNo); // 页码
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // FocusFansCallback uses this pageNo to decide whether to clear focusList before
        // appending.
        requester.sendJsonWithCallback(ApiConfig.fansMsgListPath, body, new FocusFansCallback(this, pageNo));
    }

    @Override
    public void onPageFinished(int pageSize, int pageNo) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
            body.put("pageSize", pageSize); // 每页显示记录数
            body.put("pageNo", pageNo); // 页码
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No pageNo is handed on here: the recommend callback passes its results straight to the
        // view without touching focusList.
        requester.sendJsonWithCallback(ApiConfig.recommendAttentionPath, body, new FocusRecommendCallback(this));
    }

    @Override
    public void reset() {
        if (focusList != null) {
            focusList.clear();
        }
    }
}
