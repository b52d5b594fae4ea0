/*
 * Receives loaded TeaMsgObject lists through loadData, or an ApiClient error type and message
 * through loadFail.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.TeaMsgObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 茶讯
 */
public interface ITeaMsgView extends BaseUIView {
    void loadData(ArrayList<TeaMsgObject> list);

    void loadFail(ApiClient.ErrorType errorType, String msg);
}
