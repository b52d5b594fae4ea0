/*
 * Pages the user's collected items and handles their removal through CollectModelImpl, which is
 * given this presenter. initialized resets paging and loads page 1, loadMore asks for the next
 * page, and loadCollects passes each result to the view and recomputes hasMore. deleteCollect goes
 * to the model, and removal outcomes reach the view through onCancelled or showFailure.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.CollectModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.CollectView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.ICollectView;

import java.util.ArrayList;

public class CollectPresenter extends BasePresenter implements CollectView ,Presenter{
    private CollectModelImpl model;
    private ICollectView view;
    private int page = 1;
    private int pageSize = 20;
    private boolean hasMore = true;

    public boolean isHasMore() {
        return hasMore;
    }

    public CollectPresenter(ICollectView view) {
        super(view);
        this.view = view;
        model = new CollectModelImpl(this);
    }

    @Override
    public void loadCollects(ArrayList<CollectObject> list) {
        if(view!= null){
            view.loadData(list);
            if(list != null){
                // hasMore holds only when the list has exactly page*pageSize items: on page 2, 40
                // items give true and 35 give false. With a null view or list it keeps its old
                // value.
                hasMore =  page * pageSize == list.size();
            }
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType type, String message) {
        if(view!= null){
            view.loadFail(type,message);
        }
    }

    /**
     * 调用Model 拿取数据
     */
    @Override
    public void loadMore() {
        page++;
        model.loadPage(pageSize,page);
    }

    @Override
    public void deleteCollect(String collectId, int page) {
        // The page argument is passed to the model as given; the presenter's own page counter is
        // not touched.
        model.loadPageFor(collectId,page);
    }

    @Override
    public void onCancelled(int type) {
        if(view!=null){
            view.onSuccess(type);
        }
    }

    @Override
    public void showFailure(ApiClient.ErrorType type, String message) {
        if(view!=null){
            view.onFail(type,message);
        }
    }

    @Override
    public void initialized() {
        page = 1;
        hasMore = true;
        model.loadPage(pageSize,page);
    }

    @Override
    public BaseModel getModel() {
        return model;
    }
}
