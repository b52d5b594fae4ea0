/*
 * Delivers the list of tea cards, or the ApiClient error type and message when the list fails to
 * load.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.TeaCardObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 茶名片
 */
public interface ITeaCardView extends BaseUIView {
    void loadData(ArrayList<TeaCardObject> data);
    void loadFail(ApiClient.ErrorType type,String msg);
}
