/*
 * Pages through one of two message lists for an ImsgView. type 0 pages with the model's loadPage
 * and any other type with loadNext, both at 20 items a page. The model reports back through
 * showComments, showRefers or showError. page and hasMore are reset by initialized, advanced by
 * loadMore and checked against the size of the returned list.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.MsgCommentObject;
import com.dordelio.teaworm.entity.MsgReferObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.MsgModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.ImsgView;

import java.util.ArrayList;

/**
 * 消息列表: 0 评论互动(commentMsgPath), 1 提到我的(notimeMsgPath)
 */
public class MsgListPresenter extends BasePresenter {
    private static final int PAGE_SIZE = 20;

    private ImsgView msgView;
    private MsgModelImpl model;
    private int type;
    private int page = 1;
    private boolean hasMore = true;

    public MsgListPresenter(ImsgView view, int type) {
        super(view);
        this.msgView = view;
        this.type = type;
        // The model receives this presenter so it can call the show methods below.
        model = new MsgModelImpl(this);
    }

    @Override
    public void initialized() {
        // Resets paging so a refresh always starts from page 1.
        page = 1;
        hasMore = true;
        loadPage();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void loadMore() {
        // Increments before loading; showError steps back if this page fails.
        page++;
        loadPage();
    }

    private void loadPage() {
        if (type == 0) {
            model.loadPage(page, PAGE_SIZE);
        } else {
            model.loadNext(page, PAGE_SIZE);
        }
    }

    /**
     * 缓存的评论互动
     */
    public ArrayList<MsgCommentObject> getComments() {
        return model.getCachedComments();
    }

    /**
     * 缓存的提到我的
     */
    public ArrayList<MsgReferObject> getRefers() {
        return model.getCachedRefers();
    }

    public void showComments(ArrayList<MsgCommentObject> comments) {
        // Compares the whole list with page times 20: on page 2, 40 items keep hasMore true and 35
        // set it false.
        hasMore = comments.size() >= page * PAGE_SIZE;
        if (msgView != null) {
            msgView.onShow(comments);
        }
    }

    public void showRefers(ArrayList<MsgReferObject> refers) {
        hasMore = refers.size() >= page * PAGE_SIZE;
        if (msgView != null) {
            msgView.onShow(refers);
        }
    }

    public void showError(ApiClient.ErrorType errorType, String msg) {
        // Rolls the page back so the next loadMore asks for the same page again; page 1 is never
        // decremented.
        if (page > 1) {
            page--;
        }
        if (msgView != null) {
            msgView.onFail(errorType, msg);
        }
    }

    @Override
    public void onDestory() {
        msgView = null;
        super.onDestory();
    }

    @Override
    public BaseModel getModel() {
        return model;
    }
}
