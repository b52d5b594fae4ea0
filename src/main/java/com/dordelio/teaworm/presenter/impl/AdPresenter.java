/*
 * Adapts the shared ad presenter for older screens: the constructor passes all arguments to the
 * parent, and both getters return the same list from the parent's getAds.
 */
package com.dordelio.teaworm.presenter.impl;

import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.ui.base.LoginCallback;
import com.dordelio.teaworm.view.IAdView;

import java.util.ArrayList;

/**
 * 广告(即 presenter2.AdPresenter), 旧界面使用
 */
public class AdPresenter extends com.dordelio.teaworm.presenter2.AdPresenter {

    public AdPresenter(int position, IAdView view, LoginCallback loginListener) {
        super(position, view, loginListener);
    }

    /**
     * 缓存的广告
     */
    public ArrayList<AdObject> getCache() {
        return getAds();
    }

    /**
     * Returns the same list as getCache, since both read getAds.
     */
    public ArrayList<AdObject> getAdList() {
        return getAds();
    }
}
