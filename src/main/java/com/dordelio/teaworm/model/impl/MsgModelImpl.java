/*
 * Pages two message lists for the message screen. loadPage fetches comments into the comments list
 * via CommentPageCallback, and loadNext fetches refer messages into refers via ReferPageCallback.
 * Both callbacks change these lists in place and pass them to msgView. Page 1 of each also
 * refreshes the SharedPreferences cache that the getCached methods read back.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.MsgCommentObject;
import com.dordelio.teaworm.entity.MsgReferObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ListPagingModel;
import com.dordelio.teaworm.presenter2.MsgListPresenter;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */
public class MsgModelImpl extends BaseModel implements ListPagingModel {

    /**
     * Shared live list: the callbacks clear it on page 1 and append later pages, and
     * getCachedComments returns this same instance.
     */
    ArrayList<MsgCommentObject> comments = new ArrayList<>();
    ArrayList<MsgReferObject> refers = new ArrayList<>();
    MsgListPresenter msgView;

    /**
     * The view must be a MsgListPresenter, or the cast throws ClassCastException.
     */
    public MsgModelImpl(Presenter view) {
        this.msgView = (MsgListPresenter) view;
    }

    public ArrayList<MsgCommentObject> getCachedComments() {
        String json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.messageCommentKey, "");
        ArrayList<MsgCommentObject> datas;
        // Cached entries are appended to whatever comments already holds, and the same list object
        // is returned.
        if (!CommonUtils.isEmpty(json)) {
            datas = (ArrayList<MsgCommentObject>) GsonTools.changeGsonToList(json, MsgCommentObject.class);
            comments.addAll(datas);
        }
        return comments;
    }

    public ArrayList<MsgReferObject> getCachedRefers() {
        String json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.messageReferKey, "");
        ArrayList<MsgReferObject> datas;
        if (!CommonUtils.isEmpty(json)) {
            // Same pattern for refers and the refer cache key.
            datas = (ArrayList<MsgReferObject>) GsonTools.changeGsonToList(json, MsgReferObject.class);
            refers.addAll(datas);
        }
        return refers;
    }

    @Override
    public void loadPage(int nextPage, int pageSize) {
        JSONObject map = new JSONObject();
        try {
            map.put("token", TeawormApplication.getInstance().getToken());
            // Page numbers are sent as strings here; for example, nextPage 2 becomes "2".
            map.put("pageNo", String.valueOf(nextPage));
            map.put("pageSize", String.valueOf(pageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.commentMsgPath, map, new CommentPageCallback(this, nextPage));
    }

    @Override
    public void loadNext(int nextPage, int pageSize) {
        JSONObject map = new JSONObject();
        try {
            map.put("token", TeawormApplication.getInstance().getToken());
            map.put("pageNo", String.valueOf(nextPage));
            map.put("pageSize", String.valueOf(pageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.notimeMsgPath, map, new ReferPageCallback(this, nextPage));
    }

    @Override
    public void refresh() {
        refers.clear();
        comments.clear();
    }
}
