/*
 * Presenter that turns content actions from its view into calls on an ActionModelImpl built around
 * the same view. Each ShareView callback makes exactly one model call: showLink likes content,
 * collect adds it, shareImage reports it and showQrCode deletes it.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.ActionModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.ShareView;
import com.dordelio.teaworm.view.IActionView;

public class ActionPresenter extends BasePresenter implements ShareView {

    private ActionModelImpl model;
    private IActionView view2;


    public ActionPresenter(IActionView view) {
        super(view);
        this.view2 = view;
        // The model is given the view itself, so any outcome it reports reaches the view directly
        // and not through this presenter.
        model = new ActionModelImpl(view2);
    }

    @Override
    public void showLink(String result) {
        model.likeContent(result);
    }


    @Override
    public void collect(String contentId,String contentTitle,String content) {
        model.addContent(contentId,contentTitle,content);
    }

    @Override
    public void shareImage(String contentId,String contentTitle,String content) {
        model.reportContent(contentId,contentTitle,content);
    }

    @Override
    public void showQrCode(String result) {
        model.deleteContent(result);
    }

    @Override
    public BaseModel getModel() {
        return null;
    }

    @Override
    public void initialized() {

    }
}
