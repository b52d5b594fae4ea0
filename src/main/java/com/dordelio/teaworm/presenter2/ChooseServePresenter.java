/*
 * Loads tea categories and submits a service request through ChooseServeModelImpl, then reports
 * the category list, success or error to the view. Requests go out through loadTeaCategory and
 * submitServe; results come back through showTabs, onSuccess and onError, each of which checks the
 * view for null.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.ChooseServeModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.TabView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IChooseServeView;

import java.util.ArrayList;

public class ChooseServePresenter extends BasePresenter implements TabView {

    private ChooseServeModelImpl model;
    private IChooseServeView view;

    public ChooseServePresenter(IChooseServeView view) {
        super(view);
        model = new ChooseServeModelImpl(this);
        // The view is stored after the model is built, so it is still null while the model's
        // constructor runs; the null checks in the callbacks cover that.
        this.view = view;
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void initialized() {

    }

    @Override
    public void loadTeaCategory() {
        model.loadTeaCategories();
    }

    @Override
    public void showTabs(ArrayList<TabObject> list) {
        if(view!=null){
            view.loadTeaCatagroy(list);
        }
    }

    @Override
    public void submitServe(String str,String str1,String str2) {
        model.submitServe(str,str1,str2);

    }

    @Override
    public void onSuccess() {
        if(view!=null){
            view.submitSuccess();
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String message) {
        if(view!=null){
            view.submitFail(type,message);
        }
    }
}
