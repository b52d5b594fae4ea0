/*
 * Sends the follow-recommendation requests for a RecommendFocusPresenter. onVote asks for one page
 * of recommended users and hands the reply to RecommendCallback. onVoteFor submits a set of user
 * ids to follow, and FollowCallback answers it. Each request carries the application's current
 * token and the inherited tag.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.VoteListener;
import com.dordelio.teaworm.presenter2.RecommendFocusPresenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowModel extends BaseModel implements VoteListener {

    RecommendFocusPresenter view;

    public FollowModel(RecommendFocusPresenter view) {
        super();
        this.view = view;
        requester = new ApiClient();
    }

    @Override
    public void onVote(int start, int limit) {
        JSONObject params = new JSONObject();
        try {
            params.put("token", TeawormApplication.getInstance().getToken());
            // start is sent as pageNo and limit as pageSize, so onVote(2, 10) asks for the second
            // page of ten.
            params.put("pageSize", limit);
            params.put("pageNo", start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonRequest(ApiUrls.recommendFocusPath, params, new RecommendCallback(this), tag);
    }

    @Override
    public void onVoteFor(String userIds) {
        JSONObject params = new JSONObject();
        try {
            params.put("token", TeawormApplication.getInstance().getToken());
            params.put("uids", userIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonRequest(ApiUrls.addFocusOnListPath, params, new FollowCallback(this), tag);
    }

}
