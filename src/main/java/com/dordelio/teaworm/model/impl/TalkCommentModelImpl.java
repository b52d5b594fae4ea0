/*
 * Model for one talk's comment screen. Each request method builds a JSON body with the app token
 * and sends it through the inherited requester, paired with a callback in this package that
 * reports to the TalkView. The comments list is shared state: CommentPageCallback2 fills it page
 * by page, while clearComments, getComments and getCommentPosition read or trim it. These changes
 * happen in the order the replies arrive.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.TalkCommentModel;
import com.dordelio.teaworm.presenter.TalkView;
import com.dordelio.teaworm.utils.ApiConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkCommentModelImpl extends BaseModel implements TalkCommentModel {
    /**
     * Page 1 replies clear this list and later pages append to it, so its indexes follow the order
     * in which pages were loaded.
     */
    ArrayList<TalkComObject> comments = new ArrayList<TalkComObject>();// 评论列表实体

    TalkView callback;

    public TalkCommentModelImpl(TalkView callback) {
        this.callback = callback;
    }

    @Override
    public void setCommentPraise(String commId, int state) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("token", TeawormApplication.getInstance().getToken());
            // The praise request reuses the talk praise endpoint: the comment id goes in as
            // talkId, type is fixed to "1" and state is sent as a string.
            requestJson.put("operation", String.valueOf(state));
            requestJson.put("talkId", commId);
            requestJson.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requester.sendJsonWithCallback(ApiConfig.talkPraisePath, requestJson, new OperateCommentCallback(this));
    }

    @Override
    public void loadDetail(String commId) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("token", TeawormApplication.getInstance().getToken());
            requestJson.put("talkId", commId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requester.sendJsonWithCallback(ApiConfig.talkDetailPath, requestJson, new TalkDetailCallback2(this));
    }

    @Override
    public void setCommentState(String msgId, int pageNo, int pageSize) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("talkId", msgId);
            requestJson.put("token", TeawormApplication.getInstance().getToken());
            requestJson.put("pageNo", pageNo);
            requestJson.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page number goes to the callback because only a page-1 reply clears the existing
        // comments before appending.
        requester.sendJsonWithCallback(ApiConfig.talkCommentListPath, requestJson, new CommentPageCallback2(this,
                pageNo));
    }

    @Override
    public void clearComments() {
        if (comments != null) {
            comments.clear();
        }
    }

    @Override
    public ArrayList<TalkComObject> getComments() {
        return comments;
    }

    @Override
    public void deleteComment(String commId) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("commId", commId);
            requestJson.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requester.sendJsonWithCallback(ApiConfig.talkCommentDeletePath, requestJson, new DeleteCommentCallback(this,
                commId));
    }

    @Override
    public int getCommentPosition(String cid) {
        // Scans in order and removes the first comment whose cid matches, returning its former
        // index. For cids [a,b,c] and "b" the result is 1 and the list becomes [a,c]. The scan
        // stops with -1 at the first null entry or entry with an empty cid, and -1 also means no
        // match.
        if (comments != null) {

            for (int i = 0; i < comments.size(); i++) {
                TalkComObject comment = comments.get(i);
                if (comment == null || CommonUtils.isEmpty(comment.getCid())) {
                    return -1;
                }
                if (comment.getCid().equals(cid)) {
                    comments.remove(comment);
                    return i;
                }
            }
        }

        return -1;
    }

}
