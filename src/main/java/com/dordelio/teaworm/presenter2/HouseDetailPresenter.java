/*
 * Loads one tea house's detail and then its comment pages through TeahouseModelImpl, which calls
 * back into this presenter through HouseView. initialized resets the page and calls deleteUpload
 * with the house id. loadData then stores the detail, shows it and requests the current comment
 * page, and loadMore moves to the next page. showComments and showError update hasMore, and
 * collect flips the collection state using the stored detail's flag.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.TeahouseModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.HouseView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IhouseDetailView;

import java.util.ArrayList;

/**
 * TeaHouse的详情
 */
public class HouseDetailPresenter extends BasePresenter implements HouseView{
    public static final int PAGE_SIZE = 10;
    /**
     * 查询的页码
     */
    private int page = 1;

    private boolean hasMore = true;

    private HouseDetailObject houseDetail;

    private TeahouseModelImpl model;

    private IhouseDetailView view;

    private String houseId;

    public HouseDetailPresenter(IhouseDetailView view,String houseId) {
        super(view);
        this.view = view;
        this.houseId = houseId;
        model = new TeahouseModelImpl();
        model.setCallback(this);
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void loadMore() {
        page++;
        model.loadPage(houseId,page, PAGE_SIZE);
    }

    @Override
    public void collect() {
        if (houseDetail != null) {
            // Inverts the stored flag, so a house already collected sends 0 and any other sends 1.
            // Nothing is sent until loadData has stored a detail.
            int type = houseDetail.getIsCollection() ? 0 : 1;
            model.loadComments(houseId, 2, type);
        }
    }

    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void loadData(HouseDetailObject houseDetail) {
        // With no view, the detail is not stored and no comment page is requested.
        if (view == null) {
            return;
        }
        this.houseDetail = houseDetail;
        view.showHouseDetail(houseDetail);

        // 查了详情查评论
        model.loadPage(houseId,page, PAGE_SIZE);
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        if (view != null) {
            view.houseDetailFail(errorType, msg);
        }
    }

    @Override
    public void initialized() {
        page = 1;
        model.deleteUpload(houseId);
    }

    @Override
    public void showComments(ArrayList<HouseComObject> houses,int count) {
        if (view != null) {
            // Compares count with the size of the list received: 10 items against a count of 25
            // keeps hasMore true, while an empty list or 25 of 25 ends paging.
            hasMore = (houses.isEmpty() || houses.size() >= count) ? false :true;
            view.showCommentList(houses,count);
        }
    }

    @Override
    public void showError(String msg) {
        if (view != null) {
            // Only this exact message stops paging; other errors leave hasMore as it was. A null
            // msg throws NullPointerException here.
            if(msg.equals("无信息")){
                hasMore = false;
            }
            view.commentFail(msg);
        }
    }

    @Override
    public void showSuccess(int page) {
        if (view != null) {
            view.collectSuccess(page);
        }
    }

    @Override
    public void showFail(int returnCode, String msg) {
        if (view != null) {
            view.collectFail(returnCode, msg);
        }
    }
}
