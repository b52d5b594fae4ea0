package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * Callback contract for a shop record list: it delivers a loaded list, reports a failure, and
 * offers a loadMore hook.
 */
public interface ShopRecordListCallback {

    void loadFail(ApiClient.ErrorType errorType, String msg);

    void onRecordsLoaded(ArrayList<ShopRecordObject> list);

    void loadMore();
}
