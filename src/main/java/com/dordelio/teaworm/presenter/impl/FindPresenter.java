/*
 * Loads the discovery lists and hands them to an IFindView. The home list is requested with only
 * the token, and the typed list also sends a "type" value. Every request uses a FindListCallback.
 * That callback keeps the last successful result in cache and then shows it, so getCache holds
 * whichever list arrived most recently. A non-success state or a network error becomes loadFail on
 * the view.
 */
package com.dordelio.teaworm.presenter.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.FindObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.view.IFindView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现: 发现列表(fdHomeListPath), 茶人和茶课堂列表(fdListPath)
 */
public class FindPresenter extends BasePresenter {

    /** 茶人 */
    public static final String TYPE_TEA_PERSON = "1";
    /** 茶课堂 */
    public static final String TYPE_CLASSROOM = "3";

    /**
     * May be null. Each callback checks it and returns early, so a presenter built without a view
     * still sends requests but drops the results.
     */
    private final IFindView findView;
    private final BaseModel model = new BaseModel();
    /**
     * Replaced on each success with a new list, never appended to, so a classroom load overwrites
     * a tea-person load that finished earlier.
     */
    private ArrayList<FindObject> cache = new ArrayList<>();

    public FindPresenter(IFindView view) {
        super(view);
        findView = view;
    }

    /**
     * 茶人列表
     */
    @Override
    public void initialized() {
        // The default list on start is type "1"; loadClassroom requests type "3" through the same
        // path.
        loadList(TYPE_TEA_PERSON);
    }

    public void loadClassroom() {
        loadList(TYPE_CLASSROOM);
    }

    /**
     * 发现首页列表
     */
    public void requestData() {
        // The home list sends only the token, with no type field, to a different path from
        // loadList.
        model.requester.sendJsonWithCallback(ApiConfig.fdHomeListPath, tokenParam(), new FindListCallback());
    }

    public ArrayList<FindObject> getCache() {
        return cache;
    }

    /**
     * Builds on tokenParam so every typed request carries both token and type; for example,
     * loadClassroom sends token plus type "3".
     */
    private void loadList(String type) {
        JSONObject param = tokenParam();
        try {
            // If put fails, the trace is printed and the request still goes out without the type.
            param.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.requester.sendJsonWithCallback(ApiConfig.fdListPath, param, new FindListCallback());
    }

    /**
     * Builds a fresh JSONObject on each call, so loadList can add fields without changing other
     * requests.
     */
    private JSONObject tokenParam() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    @Override
    public BaseModel getModel() {
        return model;
    }

    private class FindListCallback implements RequestCallback {
        @Override
        public void onResult(int state, String msg, String data, JSONObject json) {
            if (findView == null) {
                return;
            }
            // State 1 counts as success; the data string is parsed as a FindObject list. Any other
            // state reports ErrorType.STATE with the server message.
            if (state == 1) {
                cache = GsonTools.changeGsonToList(data, FindObject.class);
                findView.loadData(cache);
            } else {
                findView.loadFail(ApiClient.ErrorType.STATE, msg);
            }
        }

        @Override
        public void onError(ApiClient.ErrorType errorType, String msg) {
            if (findView != null) {
                findView.loadFail(errorType, msg);
            }
        }
    }
}
