/*
 * Callbacks for an activity screen. Two loadData overloads, chosen by argument type, take the
 * purchase state or the page content. Collect and like each have a success and a failure method,
 * and the failures also carry the id of the affected item.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.BuyStateObject;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 活动接口
 */
public interface IActionView extends BaseUIView {
    void loadData(BuyStateObject data);

    void loadData(HomePageObject data);

    void showCollect(String s);

    void showCollectFail(String msg, ApiClient.ErrorType type, String id);

    void showLike(String s);

    void showLikeFail(String msg, ApiClient.ErrorType type, String id);
}
