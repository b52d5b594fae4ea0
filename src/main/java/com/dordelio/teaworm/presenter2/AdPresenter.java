/*
 * Connects an ad view to an AdModelImpl for one ad position. initialized asks the model to load
 * that position, and the model answers through loadData or loadFail, which are passed to the view
 * only while it is set. getAds and loadAds both return the model's cached list for the same
 * position without starting a request.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.AdModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.DetailView;
import com.dordelio.teaworm.ui.base.LoginCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IAdView;

import java.util.ArrayList;

public class AdPresenter extends BasePresenter implements DetailView {
    private IAdView adView;
    private AdModelImpl model;
    /**
     * Fixed at construction; every model call made here uses this position.
     */
    private int adPosition;

    public AdPresenter(int postion, IAdView view, LoginCallback loginListener) {
        super(view);
        adPosition = postion;
        adView = view;
        model = new AdModelImpl(this, loginListener);
    }


    @Override
    public void initialized() {
        model.onTabSelected(adPosition);
    }


    public ArrayList<AdObject> getAds() {
        return model.getCachedAds(adPosition);
    }

    public ArrayList<AdObject> loadAds() {
        return model.getCachedAds(adPosition);
    }

    @Override
    public void loadData(Object data) {
        // data must be an ArrayList of AdObject; any other type makes the cast throw
        // ClassCastException.
        if (adView != null)
            adView.showAdData((ArrayList<AdObject>) data);
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        if (adView != null)
            adView.onShowAdFail(errorType, errorMsg);
    }

    @Override
    public BaseModel getModel() {
        return model;
    }
}
