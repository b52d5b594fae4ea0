/*
 * Callback contract through which a shop record loader reports a single record, a load failure,
 * video messages, and a payment confirmation with its display strings, amount and school id.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.utils.ApiClient;

public interface ShopRecordCallback {

    void onRecordLoaded(ShopRecordObject obj);

    void loadFail(ApiClient.ErrorType errorType, String msg);

    void loadVideo(final String msg);

    void confirmPay(final String msg, final String msgBgImage, final String amountTotal, final String schoolId);

    void onVideoLoaded(final String msg);
}
