/*
 * Base for presenters that hold a BaseUIView and a model chosen by the subclass. onDestory drops
 * the view, then cancels that model if there is one.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.view.BaseUIView;

public abstract class BasePresenter implements Presenter {

    public BaseUIView view;

    public BasePresenter(BaseUIView view) {
        this.view = view;
    }

    @Override
    public void onDestory() {
        if (view != null) {
            view = null;
        }
        if (getModel() != null) {
            getModel().cancel();
        }
    }

    /**
     * onDestory calls this twice, and a null result skips the cancel.
     */
    public abstract BaseModel getModel();

}
