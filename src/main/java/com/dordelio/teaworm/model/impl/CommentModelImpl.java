/*
 * Serves an article's comment screen with two requests. onSearchPage posts findId, pageNo and
 * pageSize to fdCommentListPath, and CommentListCallback merges that page into comments. onSearch
 * posts the token and a comment id to findCommentDeletePath, and DeleteCommentCallback2 reports
 * the outcome.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.CommentObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.SearchListener;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.view.IArticleCommentView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * paginated Comment list model
 */
public class CommentModelImpl extends BaseModel implements SearchListener {

    IArticleCommentView commentView;
    /**
     * Grows page by page until a page-1 reply clears it. It is written by CommentListCallback.
     */
    List<CommentObject> comments = new ArrayList<CommentObject>();

    public CommentModelImpl(IArticleCommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public void onSearchPage(String findId, int pageNo, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("findId", findId);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // pageNo goes to the callback so it knows when to clear the list.
        requester.sendJsonWithCallback(ApiConfig.fdCommentListPath, json, new CommentListCallback(this, pageNo));
    }

    @Override
    public void onSearch(String commentId) {
        JSONObject json = new JSONObject();
        try {
            json.put("token",TeawormApplication.getInstance().getToken());
            json.put("commId", commentId);
            Logger.i("commid           "+commentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A delete does not remove the comment from comments; the view is only told about success
        // or failure.
        requester.sendJsonWithCallback(ApiConfig.findCommentDeletePath, json, new DeleteCommentCallback2(this));

    }
}
