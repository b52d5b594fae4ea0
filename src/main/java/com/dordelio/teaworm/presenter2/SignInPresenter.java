/*
 * Runs a sign-in through SignModel. signIn starts the model, which reports back through loadData
 * or loadFail, and these become signSuccess or signFail on the view. initialized does nothing, so
 * no request is made until signIn is called.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.SignObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.SignModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.CompletableListView;
import com.dordelio.teaworm.presenter.DetailView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IsignInView;

public class SignInPresenter extends BasePresenter implements DetailView, CompletableListView {
    private IsignInView signInView;
    private SignModel model;

    public SignInPresenter(IsignInView view) {
        super(view);
        model = new SignModel(this);
        this.signInView = view;
    }

    @Override
    public void initialized() {

    }

    @Override
    public void signIn() {
        model.start();
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void loadData(Object object) {
        if (signInView != null) {
            // The object must be a SignObject or null. A null result sends nothing to the view, so
            // neither success nor failure is shown.
            SignObject obj = (SignObject) object;
            if (obj != null)
                signInView.signSuccess(obj);
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        if (signInView != null)
            signInView.signFail(errorType, errorMsg);
    }
}
