package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface HouseView extends Presenter {

    void showMessage(int likeStatus, String status);

    void setPage(int page);

    void loadDetail(HouseDetailObject houseDetailObject);

    void loadHouses(ArrayList<HouseComObject> houseComObjects, int pageSize);

    void loadFail(ErrorType errorType, String msg);

    void hideLoading();

    void showEmpty();

    void showTip(String msg);
}
