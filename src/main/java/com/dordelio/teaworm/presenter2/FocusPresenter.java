/*
 * Paged loader for a focus list and recommendations. The public methods reset or advance a shared
 * page counter and ask FocusListModelImpl for pageSize items, and the model reports back through
 * loadFocus, loadFail and loadRecommend, which pass results on to the IFocusView. hasMore is
 * worked out from the list size after each focus load. The increment methods only add one to
 * whatever page is current, so they depend on an earlier reset to 1 by initialized, refresh or
 * loadFansList.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.FocusListModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.FocusListView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IFocusView;

import java.util.ArrayList;

public class FocusPresenter extends BasePresenter implements FocusListView {
    private int pageSize = 20;

    private int page = 1;

    private boolean hasMore = true;

    private com.dordelio.teaworm.model.impl.FocusListModelImpl model;
    private IFocusView view3;

    public FocusPresenter(IFocusView view) {
        super(view);
        this.view3 = view;
        model = new FocusListModelImpl(this);

    }


    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void loadFocus(ArrayList<FocusObject> obj) {
        if(view3 != null){
            view3.loadData(obj);
        }

        if(obj != null){
            // The list is compared with page*pageSize, so it is treated as everything loaded up to
            // this page: on page 2 with 20 per page, exactly 40 items keeps hasMore true, and 39
            // or 41 sets it false.
            hasMore = page*pageSize == obj.size() ? true:false;
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        if(view3 != null){
            view3.loadFail(errorType,msg);
        }
    }

    @Override
    public void loadFansList() {

        page = 1;
        hasMore = true;
        model.onPageSelected(pageSize, page);
    }

    @Override
    public void refresh() {

        page = 1;
        hasMore = true;
        model.onPageScrolled(pageSize, page);
    }

    @Override
    public void loadMoreFans() {

        // page is advanced before the request is made, and loadFail leaves it as it is.
        page++;
        model.onPageSelected(pageSize, page);
    }

    @Override
    public void loadMoreFocus() {
        page++;
        model.onScrolled(pageSize, page);
    }


    @Override
    public void loadMore() {
        page++;
        model.onPageScrolled(pageSize, page);
    }

    @Override
    public void loadFocusList() {
        // Asks for page 1 with a fixed size of 30 and changes neither page nor hasMore.
        model.onPageFinished(30, 1);
    }

    @Override
    public void loadRecommend(ArrayList<FocusRecommendObject> list) {

        if (view3 != null) {
            view3.onSuccess(list);
        }
    }


    @Override
    public void initialized() {
        page = 1;

        hasMore = true;
        model.onScrolled(pageSize,page);
    }

    @Override
    public BaseModel getModel() {
        return model;
    }
}
