package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface TabView {

    void bindTab(String tab1, String tab2, String tab3);

    void loadTabs(ArrayList<TabObject> tabObjects);

    void loadFail(ErrorType errorType, String msg);

    void showEmpty();

    void hideLoading();
}
