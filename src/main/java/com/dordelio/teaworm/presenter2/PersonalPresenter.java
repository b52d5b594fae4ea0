/*
 * Mediates between the personal-info view and MyCenterModel. The model delivers user info or
 * failures through loadUserInfo and loadFail, which pass them to the view while it is set.
 * Photo-grid binding and saving go straight to the model, and initialized clears the model.
 * onDestory drops the view, so later model callbacks reach nothing.
 */
package com.dordelio.teaworm.presenter2;

import android.content.Context;

import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.widgets.NoScrollGridview;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.MyCenterModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.UserInfoView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IPersonalView;

public class PersonalPresenter extends BasePresenter implements UserInfoView {
    private MyCenterModel model;
    private IPersonalView personalView;

    public PersonalPresenter(IPersonalView view) {
        super(view);
        personalView = view;
        model = new MyCenterModel(this);
    }

    @Override
    public void loadUserInfo(UserInfoObject userInfoObject) {
        if (personalView != null) {
            personalView.loadMsgData(userInfoObject);
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        if (personalView != null) {
            personalView.onFail(errorType, errorMsg);
        }
    }

    @Override
    public void bindPhotos(Context mContext, NoScrollGridview mTeaHouseView) {
        // The model binds the grid itself; this presenter keeps no reference to it.
        model.bindGrid(mContext, mTeaHouseView);
    }

    @Override
    public void saveUserInfo(String name, String photo, int gender, String birthDay, String occupation, String sign, ToggleCallback listener) {
        // Every profile field goes to the model's submitPhotos, and the outcome is reported to
        // listener, not through loadUserInfo.
        this.model.submitPhotos(name, photo, gender, birthDay, occupation, sign, listener);
    }

    @Override
    public void initialized() {
        // Start resets the model instead of requesting data here.
        model.clear();
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    /**
     * Reads the model's cache without starting a request.
     */
    public UserInfoObject getUserInfo() {
        return model.getCachedUserInfo();
    }

    @Override
    public void onDestory() {
        // Base cleanup runs first; nulling personalView afterwards makes the null checks above
        // skip callbacks that arrive later.
        super.onDestory();
        personalView = null;
    }
}
