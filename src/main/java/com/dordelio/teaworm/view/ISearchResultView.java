/*
 * Search result callbacks. Success passes the result with an int named biggerSize, and failure
 * adds a boolean flag after the error type and message.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.SearchGeneralObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 搜索结果
 */
public interface ISearchResultView extends BaseUIView{
    void showResult(SearchGeneralObject data, int biggerSize);

    void showResultFail(ApiClient.ErrorType errorType, String msg, boolean less);
}
