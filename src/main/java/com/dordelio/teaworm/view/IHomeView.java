/*
 * Callbacks for the home screen's separate requests. The tag list, home list, weather and hot
 * search keyword each have a success method and a matching failure method with the error type and
 * message. showAlertInfo delivers an int count and has no failure counterpart.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.entity.HomeTagObject;
import com.dordelio.teaworm.entity.WeatherObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.List;

/**
 * 首页
 */
public interface IHomeView extends BaseUIView {
    void showHomeTagList(List<HomeTagObject> data);
    void showHomeList(List<HomePageObject> data);
    void showWeatherData(WeatherObject data);
    void showHomeTagFail(ApiClient.ErrorType errorType, String msg);
    void showHomeListFail(ApiClient.ErrorType errorType, String msg);
    void showWeatherFail(ApiClient.ErrorType errorType, String msg);
    void showHotKey(String msg);
    void showHotKeyFail(ApiClient.ErrorType errorType, String msg);
    void showAlertInfo(int num);
}
