/*
 * Starts searches through a SearchModel built with the view itself, so results travel from the
 * model to the view, not through this presenter. Tabs 1 to 4 are paged with PAGE_SIZE 20, and any
 * other tab runs a plain keyword search. The caller passes the result list to updateHasMore to
 * decide whether another page may exist.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.SearchModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.CountView;
import com.dordelio.teaworm.view.ISearchResultView;

import java.util.List;

public class SearchResultPresenter extends BasePresenter implements CountView {
    public static final int PAGE_SIZE = 20;
    private SearchModel model;
    private int page = 1;
    private boolean hasMore = true;

    public SearchResultPresenter(ISearchResultView view) {
        super(view);
        model = new SearchModel(view);
    }

    @Override
    public BaseModel getModel() {
        return null;
    }

    @Override
    public void loadResult(String keyWord, int tab) {
        // A fresh search always resets to page 1 before asking the model.
        if (tab == 2 || tab == 1 || tab == 3 || tab == 4) {
            page = 1;
            model.onApplyWith(keyWord, tab, page, PAGE_SIZE);
        } else {
            page = 1;
            model.onApply(keyWord);
        }
    }

    @Override
    public void loadResult(String keyWord, int tab, boolean shouldCount) {
        // Only tabs 1 to 4 page; other tabs do nothing here. With shouldCount false the current
        // page is requested again.
        if (tab == 2 || tab == 1 || tab == 3 || tab == 4) {
            if (shouldCount) {
                page++;
            }
            model.onApplyWith(keyWord, tab, page, PAGE_SIZE);
        }
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void updateHasMore(List data) {
        // On page 2 at least 40 items keep paging, while 39 items or a null list stop it.
        hasMore = data != null && data.size() >= page * PAGE_SIZE;
    }

    @Override
    public void initialized() {
        page = 1;
    }
}
