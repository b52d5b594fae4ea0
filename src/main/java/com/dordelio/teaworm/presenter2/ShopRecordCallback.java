package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.utils.ApiClient;

public interface ShopRecordCallback {

    void onRecordLoaded(ShopRecordObject obj);

    void onRecordFail(ApiClient.ErrorType errorType, String msg);

    void onRecordDeleted(final String msg);

    void onRecordAdded(final String msg, final String msgBgImage, final String amountTotal, final String schoolId);

    void onRecordRemoved(final String msg);
}
