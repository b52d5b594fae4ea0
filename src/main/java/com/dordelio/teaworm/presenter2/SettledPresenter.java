package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.SettledModel;
import com.dordelio.teaworm.model.impl.TeaHouseModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.view.ISettledView;

public class SettledPresenter extends BasePresenter implements com.dordelio.teaworm.presenter.SettledPresenter {
    private ISettledView settledView;
    private SettledModel model;

    public SettledPresenter(ISettledView view) {
        super(view);
        this.settledView = view;
        model = new TeaHouseModel(this);
    }

    @Override
    public void addTeaHouse(String auth, String type, String name, String citycode, String contract_user, String contract_phone,
                         String address, String content, String brief, String lon, String lat, String logo_image, ToggleCallback listener) {
        model.addTeaHouse(auth, type, name, citycode, contract_user, contract_phone, address, content, brief, lon, lat, logo_image, listener);
    }

    @Override
    public void initialized() {

    }

    @Override
    public BaseModel getModel() {
        return null;
    }

    @Override
    public void updateTeaHouseAddress(String auth, String type, String name, String address, ToggleCallback listener) {
        model.updateTeaHouseAddress(auth, type, name, address, listener);
    }

}
