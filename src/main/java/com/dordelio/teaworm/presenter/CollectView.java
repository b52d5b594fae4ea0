/*
 * Callbacks for a CollectObject list: delivery, load-more, deleting by id with a status, a
 * cancelled count, and two ErrorType-and-message failure paths.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface CollectView {

    void showFailure(ErrorType errorType, String msg);

    void onCancelled(int count);

    void deleteCollect(String collectId, int status);

    void loadCollects(ArrayList<CollectObject> collects);

    void loadFail(ErrorType errorType, String msg);

    void loadMore();

}
