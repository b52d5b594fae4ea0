/*
 * Delivers a tea-house list or an error. Unlike most of these interfaces, it does not extend
 * BaseUIView.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 茶楼接口
 */
public interface ITeahouseView {
    void showData(ArrayList<TeahouseItemObject> data);

    void loadFail(ApiClient.ErrorType errorType, String msg);
}
