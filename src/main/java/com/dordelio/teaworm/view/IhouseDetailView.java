/*
 * Tea-house detail callbacks: the detail itself, its comment list with an int size, and collect
 * results. Collect failures report an int code and comment failures report only a message, instead
 * of an ApiClient error type.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 茶楼详情
 */
public interface IhouseDetailView extends BaseUIView {
    void showHouseDetail(HouseDetailObject data);

    void houseDetailFail(ApiClient.ErrorType errorType, String msg);

    void showCommentList(ArrayList<HouseComObject> data, int size);

    void collectSuccess(int type);

    void collectFail(int error, String msg);

    void commentFail(String msg);
}
