/*
 * Receives loaded FindObject lists through loadData, or an ApiClient error type and message
 * through loadFail.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.FindObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 发现
 */
public interface IFindView extends BaseUIView {
    void loadData(ArrayList<FindObject> list);

    void loadFail(ApiClient.ErrorType errorType, String msg);
}
