/*
 * Pages through recommended users to follow via a FollowModel. initialized requests page 1 with
 * PAGE_SIZE 6, and loadMore advances the page and requests again. The model returns each result
 * through loadRecommends or loadFail. addFocus asks the model to follow one user, and isHasMore
 * tells the view whether another page may exist.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.RecommendFocusObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.FollowModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.RecommendView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IRecommendFocusView;

import java.util.ArrayList;

public class RecommendFocusPresenter extends BasePresenter implements RecommendView {
    private static final int PAGE_SIZE = 6;
    private FollowModel model;
    private IRecommendFocusView recommendFocusView;
    private int page = 1;
    private boolean hasMore = true;

    public RecommendFocusPresenter(IRecommendFocusView view) {
        super(view);
        recommendFocusView = view;
        model = new FollowModel(this);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        if (recommendFocusView != null)
            recommendFocusView.loadFail(errorType, errorMsg);
    }

    @Override
    public void loadRecommends(ArrayList<RecommendFocusObject> data) {
        // The view receives the page number before hasMore is recomputed.
        if (recommendFocusView != null)
            recommendFocusView.loadData(data, page);
        if (data != null) {
            // hasMore holds only when the list size equals page × 6, so page 2 needs exactly 12
            // items and any other size stops paging. A null list leaves hasMore unchanged.
            hasMore = page * PAGE_SIZE == data.size();
        }
    }

    @Override
    public void initialized() {
        page = 1;
        model.onVote(page, PAGE_SIZE);
    }

    @Override
    public void addFocus(String targetUserId) {
        model.onVoteFor(targetUserId);
    }

    @Override
    public void loadMore() {
        // The page advances before the request, so loadRecommends later reports the new page
        // number to the view.
        page++;
        model.onVote(page, PAGE_SIZE);
    }

}
