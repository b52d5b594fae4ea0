/*
 * Presenter for a settle-in screen that relays between IHouseRegisterView and SettleModelImpl,
 * which receives this presenter as its SettledView. initialized calls the model's onToggle, and
 * requestSettled passes its flag unchanged to onSelect. Each model callback is forwarded to the
 * view when one is attached. showEmpty reports a bind success and hideLoading reports a bind
 * failure.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.SettleModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.SettledView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IHouseRegisterView;

/**
 * 入驻
 */
public class HouseRegisterPresenter extends BasePresenter implements SettledView {

    private IHouseRegisterView view;

    private SettleModelImpl model;

    public HouseRegisterPresenter(IHouseRegisterView view) {
        super(view);
        this.view = view;
        model = new SettleModelImpl(this);
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void initialized() {

        model.onToggle();
    }

    @Override
    public void requestSettled(int isSucc) {
        model.onSelect(isSucc);
    }

    @Override
    public void loadSettled(SettledObject obj) {
        if (view != null) {
            view.loadSetted(obj);
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        if (view != null) {
            view.loadFail(errorType, msg);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.bindSuccess();
        }
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            view.bindFail();
        }
    }
}
