/*
 * Callbacks for a TeahouseItemObject list: delivery, a hasMore state change, and two failure paths
 * that share the ErrorType-and-message shape.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface BuyListView {

    void loadData(ArrayList<TeahouseItemObject> items);

    void loadFail(ErrorType errorType, String msg);

    void onStateChanged(boolean hasMore);

    void onStateError(ErrorType errorType, String msg);
}
