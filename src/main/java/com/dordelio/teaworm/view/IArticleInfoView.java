/*
 * Callbacks for an article screen's two results, attention data as a string and tea-house detail.
 * Each result has its own failure method.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 文章info
 */
public interface IArticleInfoView extends BaseUIView {
    void showAttentionData(String data);
    void showTeaData(HouseDetailObject data);
    void onShowAttentionFail(ApiClient.ErrorType errorType, String msg);
    void onShowTeaFail(ApiClient.ErrorType errorType, String msg);
}
