package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface BuyListView {

    void loadItems(ArrayList<TeahouseItemObject> items);

    void loadFail(ErrorType errorType, String msg);

    void setHasMore(boolean hasMore);

    void showFailure(ErrorType errorType, String msg);
}
