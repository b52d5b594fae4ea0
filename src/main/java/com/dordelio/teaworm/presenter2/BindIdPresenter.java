/*
 * Forwards bind requests to BindAccountModelImpl, which is given this presenter, and turns
 * setAmount and loadFail into bindSuccess and bindFail on the view. Each view call is skipped when
 * the view is null.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.BindAccountModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.PayView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IBindIdView;

public class BindIdPresenter extends BasePresenter implements PayView{

    private IBindIdView view;

    private BindAccountModelImpl model;

    public BindIdPresenter(IBindIdView view) {
        super(view);
        this.view = view;
        model = new BindAccountModelImpl(this);
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void initialized() {

    }

    @Override
    public void bindId(int i, String word, String openId, String userId, String money, String selectedList) {
        // All six values reach the model's onResult unchanged and in the same order.
        model.onResult(i,word,openId,userId,money,selectedList);
    }

    @Override
    public void setAmount(String error, int position) {
        if(view!=null){
            // The string named error and the position go to bindSuccess as they are.
            view.bindSuccess(error,position);
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType type, String message) {
        if(view!=null){
            view.bindFail(type,message);
        }
    }
}
