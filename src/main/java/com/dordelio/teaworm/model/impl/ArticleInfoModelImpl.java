/*
 * Sends three requests for an article screen and routes each reply to a view. onShareWith asks
 * bannerPath for ads and BannerCallback updates adView. onShare asks thLocationInfoPath for a
 * teahouse and TeahouseCallback updates articleView. onCancel posts to addFocusOnPath and
 * AttentionCallback reports to articleView. Each request carries the user's token, and the two
 * views set at construction are read directly by those callbacks.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ShareListener;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.view.IAdView;
import com.dordelio.teaworm.view.IArticleInfoView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * articleInfoModelImpl
 */
public class ArticleInfoModelImpl extends BaseModel implements ShareListener {

    IAdView adView;
    IArticleInfoView articleView;

    public ArticleInfoModelImpl(IAdView adView, IArticleInfoView articleView) {
        this.adView = adView;
        this.articleView = articleView;
    }

    @Override
    public void onShareWith(String plateformId, String uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
            // The two parameters are sent as contentId and type, so the server sees uid under the
            // type field.
            json.put("contentId", plateformId);
            json.put("type", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requester.sendJsonWithCallback(ApiConfig.bannerPath, json, new BannerCallback(this));

    }


    @Override
    public void onShare(String s) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
            json.put("thId", s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requester.sendJsonWithCallback(ApiConfig.thLocationInfoPath, json, new TeahouseCallback(this));

    }

    @Override
    public void onCancel(String uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
            json.put("uid", uid);
            // The operation is sent as the string "1", not as a number.
            json.put("operation", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the other two requests, this one goes through sendJsonRequest and passes the
        // model's tag.
        requester.sendJsonRequest(ApiConfig.addFocusOnPath, json, new AttentionCallback(this), tag);

    }


}
