/*
 * Presenter for a level screen. initialized starts the model's onClick request, and
 * LevelModelImpl, which receives this presenter as its LevelView, reports back through loadLevel
 * or loadFail. Each result is forwarded to the ILevelView when it is not null.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.LevelObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.LevelModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.LevelView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.ILevelView;

/**
 * 茶问等级专区
 */
public class LevelPresenter extends BasePresenter implements LevelView {

    private  ILevelView view;

    private LevelModelImpl model;

    public LevelPresenter(ILevelView view) {
        super(view);
        this.view = view;
        // Passing this presenter lets the model deliver its results to loadLevel and loadFail
        // below.
        model = new LevelModelImpl(this);
    }


    @Override
    public BaseModel getModel() {
        return model;
    }

    @Override
    public void initialized() {

        model.onClick();
    }

    @Override
    public void loadLevel(LevelObject obj) {
        if (view != null) {
            view.loadData(obj);
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        if (view != null) {
            view.loadFail(errorType, msg);
        }
    }
}
