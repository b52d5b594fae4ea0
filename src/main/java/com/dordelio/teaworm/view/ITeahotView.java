/*
 * Delivers the hot-search tabs as a list, or the error type and message on failure.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 热搜接口
 */
public interface ITeahotView extends BaseUIView {
    void showData(ArrayList<HotTabObject> data);
    void loadFail(ApiClient.ErrorType type, String msg);
}
