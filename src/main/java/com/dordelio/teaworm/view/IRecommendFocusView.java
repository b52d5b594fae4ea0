/*
 * Delivers one page of recommended users together with the page number it belongs to, or the error
 * type and message on failure.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.RecommendFocusObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 推荐关注
 */
public interface IRecommendFocusView extends BaseUIView {
    void loadData(ArrayList<RecommendFocusObject> data, int currentPage);

    void loadFail(ApiClient.ErrorType type, String msg);
}
