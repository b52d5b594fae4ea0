/*
 * Callbacks for the collection list. loadData and loadFail cover fetching the list, while
 * onSuccess and onFail cover a separate operation whose success carries an int.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 收藏表
 */
public interface ICollectView extends BaseUIView{
    void loadData(ArrayList<CollectObject> data);

    void loadFail(ApiClient.ErrorType type, String msg);

    void onSuccess(int data);

    void onFail(ApiClient.ErrorType type, String msg);
}
