/*
 * Extends Presenter for a HouseDetailObject and its HouseComObject comments: loading, comments
 * with a page size, collect, load-more, and success, failure and error reports.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface HouseView extends Presenter {

    /**
     * Unlike the ErrorType failures, this takes an int like status and a String status.
     */
    void showFail(int likeStatus, String status);

    void showSuccess(int page);

    void loadData(HouseDetailObject houseDetailObject);

    void showComments(ArrayList<HouseComObject> houseComObjects, int pageSize);

    void loadFail(ErrorType errorType, String msg);

    void collect();

    void loadMore();

    void showError(String msg);
}
