/*
 * Callbacks that deliver a RecommendFocusObject list, a tip after adding a focus, load-more, and
 * an ErrorType failure.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.RecommendFocusObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface RecommendView {

    void loadRecommends(ArrayList<RecommendFocusObject> recommendFocusObjects);

    void addFocus(String tip);

    void loadMore();

    void loadFail(ErrorType errorType, String msg);

}
