/*
 * Passes three article actions from its interface callbacks straight to an ArticleInfoModelImpl
 * built with both the ad view and the article view. The presenter keeps no state of its own
 * besides that model.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.ArticleInfoModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.MessageView;
import com.dordelio.teaworm.view.IAdView;
import com.dordelio.teaworm.view.IArticleInfoView;

public class AdArticlePresenter extends BasePresenter implements MessageView{

    ArticleInfoModelImpl model;


    public AdArticlePresenter(IAdView v,IArticleInfoView v1) {
        super(v);
        model = new ArticleInfoModelImpl(v,v1);
    }

    @Override
    public BaseModel getModel() {
        return null;
    }

    @Override
    public void initialized() {

    }

    @Override
    public void showMessageDetail(String s, String hostId) {
        // The model receives hostId first and s second, the reverse of this method's parameter
        // order.
        model.onShareWith(hostId,s);
    }

    @Override
    public void onTagAction(String forwardId) {
        model.onShare(forwardId);
    }

    @Override
    public void onAttentionAction(String messageId) {
        model.onCancel(messageId);
    }
}
