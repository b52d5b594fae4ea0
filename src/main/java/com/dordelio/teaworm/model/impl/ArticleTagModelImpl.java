/*
 * Loads articles for one tag page by page. onPageChanged posts tagId, pageNo and pageSize to
 * fdListByTagIdPath. TagListCallback clears tagList on page 1, appends each page, caches the
 * page-1 JSON per tag and tells the presenter whether more pages exist. getCachedTagList reads
 * that cached page so that the list can be shown before the first reply.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.PageListener;
import com.dordelio.teaworm.presenter2.ArticleTagPresenter;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.view.IArticleTagView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * paginated Tag list model
 */
public class ArticleTagModelImpl extends BaseModel implements PageListener {

    IArticleTagView tagView;
    /**
     * Accumulates pages across calls and is written by TagListCallback.
     */
    List<HomePageObject> tagList = new ArrayList<HomePageObject>();
    ArticleTagPresenter tagCallback;

    public ArticleTagModelImpl(IArticleTagView tagView, ArticleTagPresenter tagCallback) {
        this.tagView = tagView;
        this.tagCallback = tagCallback;
    }

    @Override
    public void onPageChanged(String findTagId, int pageNo, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("tagId", findTagId);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // tagId goes with the callback so that the page-1 cache key matches the one
        // getCachedTagList reads.
        requester.sendJsonWithCallback(ApiConfig.fdListByTagIdPath, json, new TagListCallback(this, pageNo, findTagId));
    }

    public List<HomePageObject> getCachedTagList(String tagId){
        String cached = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.articleTagListPrefix+tagId, "");
        if (!CommonUtils.isEmpty(cached)) {
            // Only page 1 is ever cached, so this restores at most one page of items. With nothing
            // stored, the current list is returned unchanged.
            tagList = GsonTools.changeGsonToList(cached, HomePageObject.class);
        }
        return tagList;
    }
}
