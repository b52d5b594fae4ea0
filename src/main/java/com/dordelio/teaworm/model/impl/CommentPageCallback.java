/*
 * Handles one page of comment messages requested by MsgModelImpl.loadPage, merges it into the
 * model's shared comments list and redraws msgView with the whole list. Page 1 replaces the list
 * and caches its raw JSON for MsgModelImpl.getCachedComments, while later pages are appended.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.MsgCommentObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONObject;

class CommentPageCallback implements RequestCallback {

    final MsgModelImpl model;
    final int page;

    CommentPageCallback(MsgModelImpl model, int page) {
        this.model = model;
        this.page = page;
    }


    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            ArrayList<MsgCommentObject> notimeMsgObjectList = (ArrayList<MsgCommentObject>) GsonTools.changeGsonToList(data, MsgCommentObject.class);
            // Example: page 1 returns 10 items and page 2 returns 10, giving a list of 20, while
            // the cache still holds only page 1's JSON.
            if (page == 1) {
                model.comments.clear();
                SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.messageCommentKey, data);
            }
            model.comments.addAll(notimeMsgObjectList);
            model.msgView.showComments(model.comments);
        } else {
            model.msgView.showError(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.msgView.showError(errorType, msg);
    }
}
