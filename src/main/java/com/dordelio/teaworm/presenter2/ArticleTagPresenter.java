/*
 * Loads tag articles page by page through ArticleTagModelImpl, which receives both the view and
 * this presenter. loadData chooses the page, setHasMore judges from the returned list whether more
 * exist, and loadTagArticles reads the model's cache for a send id.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.ArticleTagModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.ToggleView;
import com.dordelio.teaworm.view.IArticleTagView;

import java.util.List;

public class ArticleTagPresenter extends BasePresenter implements ToggleView {

    public static final int PAGE_SIZE = 20;
    private ArticleTagModelImpl model;
    private int page = 1;
    private boolean hasMore = true;

    public ArticleTagPresenter(IArticleTagView view) {
        super(view);
        model = new ArticleTagModelImpl(view,this);
    }

    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void initialized() {
        hasMore = true;
    }

    @Override
    public void loadData(String sendId, boolean load) {
       // load false goes back to page 1; load true moves to the next page before asking the model.
       if(!load){
           page = 1;
       }else {
           page++;
       }
        model.onPageChanged(sendId,page,PAGE_SIZE);
    }

    public void setHasMore(List<HomePageObject> list) {
        // Needs a non-null list; more is assumed only on an exact match, e.g. page 3 with 60 items
        // gives true and 59 gives false.
        hasMore = list.size() == page*PAGE_SIZE;
    }

    public List<HomePageObject> loadTagArticles(String sendId) {
        return model.getCachedTagList(sendId);
    }


}
