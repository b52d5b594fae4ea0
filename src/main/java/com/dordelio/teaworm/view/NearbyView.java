/*
 * Callbacks for the nearby screen's tea-house list and market list. Each list is paired with its
 * own failure method taking the error type and message. showLocationCityName delivers the current
 * city name and has no failure counterpart.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 附近
 * 接口
 */
public interface NearbyView extends BaseUIView{
    /**茶楼
     * @param data
     */
    void showTeaHouseData(ArrayList<TeahouseItemObject> data);
    void showTeaHouseFail(ApiClient.ErrorType errorType, String msg);
    /**市场
     * @param data
     */
    void showMarketList(ArrayList<MarketObject> data);
    void showMarketListFail(ApiClient.ErrorType errorType, String msg);
    /**获取当前城市
     * @param city
     */
    void showLocationCityName(String city);

}
