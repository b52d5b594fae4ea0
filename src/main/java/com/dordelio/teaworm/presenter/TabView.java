/*
 * Callbacks that submit three tab strings, show a TabObject list, load a tea category, and report
 * success or an ErrorType error.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface TabView {

    void submitServe(String tab1, String tab2, String tab3);

    void showTabs(ArrayList<TabObject> tabObjects);

    void onError(ErrorType errorType, String msg);

    void loadTeaCategory();

    void onSuccess();
}
