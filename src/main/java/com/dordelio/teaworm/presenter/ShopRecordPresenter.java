/*
 * Loads ShopRecordObject pages of 20 from a ShopRecordModel into an IShopRecordView. initialized
 * resets to page 1 and loads, and loadMore advances the page and loads again. onRecordsLoaded
 * forwards each result and then recomputes the flag that hasMore() returns; failures go straight
 * to the view.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ShopRecordModel;
import com.dordelio.teaworm.presenter2.ShopRecordListCallback;
import com.dordelio.teaworm.ui.view.IShopRecordView;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public class ShopRecordPresenter extends BasePresenter implements ShopRecordListCallback {

    private int pageSize = 20;
    private int page = 1;
    private boolean hasMore = true;

    private ShopRecordModel model;
    private IShopRecordView shopRecordView;

    public ShopRecordPresenter(IShopRecordView shopRecordView) {
        super(shopRecordView);
        this.shopRecordView = shopRecordView;
        model = new ShopRecordModel(this);
    }

    @Override
    public BaseModel getModel() {
        return this.model;
    }

    @Override
    public void initialized() {
        this.hasMore = true;
        this.page = 1;
        model.loadPage(pageSize, page);
    }

    public boolean hasMore() {
        return this.hasMore;
    }

    @Override
    public void loadMore() {
        page++;
        model.loadPage(pageSize, page);
    }

    @Override
    public void onRecordsLoaded(ArrayList<ShopRecordObject> recordObjects) {
        // The view is updated before hasMore is recomputed, so a hasMore() call made during
        // loadData returns the previous value.
        if (this.shopRecordView != null) {
            this.shopRecordView.loadData(recordObjects);
        }

        if (recordObjects != null) {
            // True only when the size equals page times pageSize. On page 2, 40 records keep it
            // true and 35 make it false; a null list leaves it unchanged.
            hasMore = (page * pageSize) == recordObjects.size();
        }
    }

    @Override
    public void loadFail(ErrorType errorType, String msg) {
        if (this.shopRecordView != null) {
            this.shopRecordView.loadFail(errorType, msg);
        }
    }
}
