/*
 * Merges one page of tag articles into ArticleTagModelImpl's tagList, shows the accumulated list,
 * and passes the list to the presenter to decide whether more pages exist.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.List;

import org.json.JSONObject;

class TagListCallback implements RequestCallback {

    final String tagId;
    final ArticleTagModelImpl model;
    final int page;

    TagListCallback(ArticleTagModelImpl model, int page, String tagId) {
        this.model = model;
        this.page = page;
        this.tagId = tagId;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        Logger.i("ArticleTagList.data                " + data);
        if (state == 1) {
            List<HomePageObject> objects = (List<HomePageObject>) GsonTools.changeGsonToList(data, HomePageObject.class);
            // Page 1 starts a fresh list and overwrites this tag's cache, so getCachedTagList
            // restores the most recent first page received.
            if (page == 1) {
                if (model.tagList != null) {
                    model.tagList.clear();
                }
                // The raw data string is cached, not the merged list. With tagId 7, the key is
                // articleTagListPrefix + "7".
                SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.articleTagListPrefix+tagId,data);
            }
            // A null parse result skips both the view update and setHasMore, even though page 1
            // has already cleared the list.
            if (objects != null && model.tagList != null) {
                model.tagList.addAll(objects);
                model.tagView.showArticleTagList(model.tagList);
                // setHasMore receives the whole accumulated list, not only this page.
                model.tagCallback.setHasMore(model.tagList);
            }
        } else {
            model.tagView.showArticleTagListFail(ApiClient.ErrorType.STATE, message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.tagView.showArticleTagListFail(errorType, message);
    }
}
