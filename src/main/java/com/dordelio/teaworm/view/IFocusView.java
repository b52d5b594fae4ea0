/*
 * Callbacks for a follow screen that receives two lists: followed users through loadData and
 * recommended users through onSuccess. A single loadFail handles errors.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 关注
 */
public interface IFocusView extends BaseUIView {
    void loadData(ArrayList<FocusObject> data);

    void onSuccess(ArrayList<FocusRecommendObject> data);

    void loadFail(ApiClient.ErrorType type, String msg);
}
