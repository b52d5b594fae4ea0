/*
 * Drives the community screen: it loads hot tabs and one of four talk lists through a
 * TalkModelImpl that is given this presenter as its CommunityListener. The tab methods set
 * tabType, reset page and hasMore, then call loadCurrentTab, which picks the model call; loadMore
 * reuses the current tabType with the next page. Results return through the CommunityListener
 * methods, which pass them to the view and update hasMore.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.HotTabModel;
import com.dordelio.teaworm.model.impl.TalkModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.FocusView;
import com.dordelio.teaworm.ui.view.CommunityView;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

public class CommunityPresenter extends BasePresenter implements CommunityListener,FocusView {

    private static final int PAGE_SIZE = 20;
    private HotTabModel model;
    private CommunityView view;
    /**
     * Selects the loader in loadCurrentTab; value 3 also needs keyword to be set.
     */
    private int tabType = 0;
    private int page = 1;
    private boolean hasMore = true;
    private String keyword;

    public CommunityPresenter(CommunityView view) {
        super(view);
        model = new TalkModelImpl(this);
        this.view = view;
    }

    @Override
    public BaseModel getModel() {
        // The cast holds because the constructor always assigns a TalkModelImpl.
        return (TalkModelImpl) model;
    }

    public void setTabType(int type) {
        this.tabType = type;
    }

    @Override
    public void initialized() {
        // Only the tab list is requested here; no talk page is loaded until a tab method or
        // loadMore runs.
        model.loadHotTabs();
        page = 1;
        hasMore = true;
        tabType = 0;
    }

    private void loadCurrentTab() {
        // A tabType outside 0 to 3, including one set through setTabType, issues no request.
        switch (tabType) {
            case 0:
                model.loadTalks(page, PAGE_SIZE);
                break;
            case 1:
                model.loadHotTabPage(page, PAGE_SIZE);
                break;
            case 2:
                model.loadTalkPage(page,PAGE_SIZE);
                break;
            case 3:
                model.setFollowCount(keyword,page,PAGE_SIZE);
                break;

        }
    }

    @Override
    public void showEmpty() {
            model.loadHotTabs();
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public ArrayList<HotTabObject> getHotTabs() {
        return model.getHotTabs();
    }

    @Override
    public ArrayList<TalkDetailObject> getTalkDetails() {
        return model.getTalks();
    }

    @Override
    public void loadNews() {
        tabType = 0;
         page = 1;
         hasMore = true;
        loadCurrentTab();
    }

    @Override
    public void loadHot() {
        tabType = 1;
        page = 1;
        hasMore = true;
        loadCurrentTab();
    }

    @Override
    public void loadFocus() {
        tabType = 2;
        page = 1;
        hasMore = true;
        loadCurrentTab();
    }

    @Override
    public void loadMore() {
        // page grows before the reload, so the first loadMore after a tab switch fetches page 2.
        page++;
        loadCurrentTab();
    }

    @Override
    public void loadByTag(String tip) {
        tabType = 3;
        page = 1;
         keyword = tip;
        hasMore = true;
        loadCurrentTab();
    }


    @Override
    public void loadDetail(TalkDetailObject object) {
        // A praised talk sends toggle 1, otherwise 0, together with its talk id.
        int toggle = object.getIsPraise()?1:0;
        model.setFollowState(object.getTalkId(),toggle);
    }


    @Override
    public void showError(String error) {
        model.followUser(error);
    }


    @Override
    public void onFocusChanged(FocusChangeObject object) {
        model.updateFocus(object);
    }

    @Override
    public void onTabListLoaded(ArrayList<HotTabObject> list) {
            view.showTabList(list);
    }

    @Override
    public void onTabListFail(ApiClient.ErrorType errorType, String msg) {
        view.showTabListFail(errorType,msg);
    }

    @Override
    public void onTalkListLoaded(ArrayList<TalkDetailObject> list, int page) {
            view.showTalkList(list);
         // list must be non-null. hasMore is false only when the page value equals the list size:
         // with page 20 and 20 items it is false, with 15 items it is true.
         hasMore = page != list.size();
    }

    @Override
    public void onTalkListFail(ApiClient.ErrorType errorType, String msg) {
        view.showTalkListFail(errorType,msg);
    }
}
