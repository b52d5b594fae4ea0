package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface FocusListView {

    void onRefresh();

    void onLoadMore();

    void onComplete();

    void loadFocus(ArrayList<FocusObject> objects);

    void loadRecommend(ArrayList<FocusRecommendObject> objects);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void loadFail(ErrorType errorType, String msg);
}
