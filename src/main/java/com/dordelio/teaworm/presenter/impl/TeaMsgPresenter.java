/*
 * Loads the news list for an ITeaMsgView. initialized sends one request with the user's token to
 * newsListPath through the BaseModel requester. The result comes back to NewsListCallback, which
 * parses TeaMsgObject items and passes them straight to the view. Nothing is cached here, so each
 * call to initialized fetches again.
 */
package com.dordelio.teaworm.presenter.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.TeaMsgObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.view.ITeaMsgView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 茶讯: 发现新闻列表(newsListPath)
 */
public class TeaMsgPresenter extends BasePresenter {

    private final ITeaMsgView msgView;
    private final BaseModel model = new BaseModel();

    public TeaMsgPresenter(ITeaMsgView view) {
        super(view);
        msgView = view;
    }

    @Override
    public void initialized() {
        JSONObject param = new JSONObject();
        try {
            // If adding the token throws, the trace is printed and the request is sent without it.
            param.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.requester.sendJsonWithCallback(ApiConfig.newsListPath, param, new NewsListCallback());
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    /**
     * Reads msgView from the enclosing presenter; a null view makes both results no-ops.
     */
    private class NewsListCallback implements RequestCallback {
        @Override
        public void onResult(int state, String msg, String data, JSONObject json) {
            if (msgView == null) {
                return;
            }
            // State 1 is success; the list goes to the view without being kept. Other states
            // report ErrorType.STATE with the server message.
            if (state == 1) {
                msgView.loadData(GsonTools.changeGsonToList(data, TeaMsgObject.class));
            } else {
                msgView.loadFail(ApiClient.ErrorType.STATE, msg);
            }
        }

        @Override
        public void onError(ApiClient.ErrorType errorType, String msg) {
            if (msgView != null) {
                msgView.loadFail(errorType, msg);
            }
        }
    }
}
