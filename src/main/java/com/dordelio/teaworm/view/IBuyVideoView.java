/*
 * Callbacks for buying a video. loadData is overloaded for a plain message or a purchase record,
 * and loadFail reports errors.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 购买视频
 */
public interface IBuyVideoView extends BaseUIView{
    void loadData(String msg);
    void loadData(ShopRecordObject msg);

    void loadFail(ApiClient.ErrorType type,String msg);
}
