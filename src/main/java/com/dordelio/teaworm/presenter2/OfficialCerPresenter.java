/*
 * Forwards certification submissions from the view to a CompanyModelImpl and relays the model's
 * outcome back. The three-argument form calls submitCertification, and the two-argument form calls
 * submitBasicCertification. Completion reported through hideLoading becomes onSuccess on the view,
 * and loadFail becomes onFail. Both are skipped when the view is null.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.CompanyModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.InputView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IOfficialCerView;

public class OfficialCerPresenter extends BasePresenter implements InputView {
    private CompanyModelImpl model;
    private IOfficialCerView officialCerView;

    public OfficialCerPresenter(IOfficialCerView view) {
        super(view);
        this.model = new CompanyModelImpl(this);
        officialCerView = view;
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    /**
     * Nothing is loaded on start; work begins only when a submission is made.
     */
    @Override
    public void initialized() {
    }

    @Override
    public void submitCertification(String name, String number, String address) {
        model.submitCertification(name, number, address);
    }

    @Override
    public void submitCertification(String name, String address) {
        model.submitBasicCertification(name, address);
    }

    /**
     * hideLoading serves as the success signal, so any model call that hides loading reports
     * success to the view.
     */
    @Override
    public void hideLoading() {
        if (officialCerView != null) {
            officialCerView.onSuccess();
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        if (officialCerView != null)
            officialCerView.onFail(errorType, errorMsg);
    }
}
