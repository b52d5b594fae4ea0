/*
 * Sends a phone number to SmsModelImpl and relays outcomes to the bind-code view. The model is
 * handed this presenter; showSuggestions and loadFail pass success messages and failures on to the
 * view when it is set.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.SmsModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.SearchView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IBindCodeView;

public class BindCodePresenter extends BasePresenter implements SearchView {

    private SmsModelImpl model;

    private IBindCodeView view;

    public BindCodePresenter(IBindCodeView view) {
        super(view);
        this.view = view;
        model = new SmsModelImpl(this);
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void initialized() {
        
    }

    @Override
    public void showResult(String phone) {
        model.onItemSelected(phone);
    }

    @Override
    public void showSuggestions(String message) {
        // The view field can be null, so both callbacks check it before use.
        if(view!=null){
            view.onSuccess(message);
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType type, String message) {
            if(view!=null){
                view.onFail(type,message);
            }
    }
}
