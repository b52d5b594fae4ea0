/*
 * Forwards the tea house settlement forms to TeaHouseModel: the basic info form goes to
 * addTeaHouse and the store address form goes to updateTeaHouseAddress. Results reach the caller
 * only through the ToggleCallback each save receives. The view is stored, but no method here calls
 * it.
 */
package com.dordelio.teaworm.presenter.impl;

import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.SettledModel;
import com.dordelio.teaworm.model.impl.TeaHouseModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.view.ISettledView;

public class SettledPresenterImpl extends BasePresenter implements com.dordelio.teaworm.presenter.SettledPresenter {
    private ISettledView settledView;
    private SettledModel model;

    public SettledPresenterImpl(ISettledView view) {
        super(view);
        this.settledView = view;
        model = new TeaHouseModel(this);
    }

    @Override
    public void saveBasicInfo(String auth, String type, String name, String citycode, String contract_user, String contract_phone,
                         String address, String content, String brief, String lon, String lat, String logo_image, ToggleCallback listener) {
        // Every field is passed through in the same order without checks, so empty or null values
        // reach the model unchanged.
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
    public void saveStoreAddress(String auth, String type, String name, String address, ToggleCallback listener) {
        // Sends only auth, type, name and address, a smaller set of fields than the basic info
        // save.
        model.updateTeaHouseAddress(auth, type, name, address, listener);
    }

}
