/*
 * Delivers the level gallery object on success, or the error type and message when loading fails.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.LevelObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 等级图鉴
 */
public interface ILevelView extends BaseUIView {
    void loadFail(ApiClient.ErrorType type,String msg);
    void loadData(LevelObject msg);
}
