/*
 * Delivers the home-page items for an article tag, or the error type and message when that list
 * fails to load.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.List;

/**
 * 文章tag
 */
public interface IArticleTagView extends BaseUIView {
    void showArticleTagList(List<HomePageObject> data);
    void showArticleTagListFail(ApiClient.ErrorType errorType, String msg);
}
