/*
 * Fetches bind state through BindStateModelImpl and hands the result or failure to the view. The
 * fetch starts from initialized, and the model is given this presenter at construction.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.BindStateObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.BindStateModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.BindView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IBindStateView;

public class BindStatePresenter extends BasePresenter implements BindView {


    private IBindStateView view;

    private BindStateModelImpl model;

    public BindStatePresenter(IBindStateView view) {
        super(view);
        this.view = view;
        model = new BindStateModelImpl(this);
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void initialized() {
        // Each call to initialized triggers a fresh reload from the model.
        model.onReload();
    }

    @Override
    public void loadBindState(BindStateObject object) {
        if(view!=null){
            // The loaded state object goes to the view unchanged; with a null view it is dropped.
            view.onSuccess(object);
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType type, String message) {
        if(view!=null){
            view.onFail(type,message);
        }
    }
}
