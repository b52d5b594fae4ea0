/*
 * Callbacks for choosing services. Tea category tabs are delivered for selection, and submission
 * reports success with no data or failure with an error.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 选择服务
 */
public interface IChooseServeView extends BaseUIView {
    void loadTeaCatagroy(ArrayList<TabObject> tabs);

    void submitSuccess();

    void submitFail(ApiClient.ErrorType type, String msg);
}
