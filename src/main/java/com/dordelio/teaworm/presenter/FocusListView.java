/*
 * Callbacks for focus and fans lists. Each has its own load and load-more entry. They also deliver
 * FocusObject and FocusRecommendObject lists, plus a generic refresh, load-more and ErrorType
 * failure.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface FocusListView {

    void loadMoreFans();

    void loadMoreFocus();

    void loadFocusList();

    void loadFocus(ArrayList<FocusObject> objects);

    void loadRecommend(ArrayList<FocusRecommendObject> objects);

    void loadFansList();

    void loadMore();

    void refresh();

    void loadFail(ErrorType errorType, String msg);
}
