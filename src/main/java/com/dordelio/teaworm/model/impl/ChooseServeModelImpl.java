/*
 * Gives ChooseServePresenter the tea category tabs and sends the chosen categories and
 * free-service setting to the service-info endpoint. loadTeaCategories builds the tabs from a
 * fixed name array; submitServe posts a JSON body with the user's token and handles the reply with
 * TeaTabCallback.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.TeaTabModel;
import com.dordelio.teaworm.presenter2.ChooseServePresenter;
import com.dordelio.teaworm.utils.ApiConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseServeModelImpl extends BaseModel implements TeaTabModel {
    ChooseServePresenter view;

    public ChooseServeModelImpl(ChooseServePresenter view) {
        this.view = view;
    }

    /**
     * Index 3 is an empty name and belongs to id 4, which loadTeaCategories skips, so each id
     * still maps to its array position.
     */
    private String[] teaNames = new String[]{"红茶", "绿茶", "普洱茶", "", "乌龙茶", "岩茶", "白茶", "黑茶",};

    private ArrayList<TabObject> tabs = new ArrayList<>();

    @Override
    public void loadTeaCategories() {
        // tab ids are 1-based; id 4 is skipped
        for (int i = 1; i < teaNames.length + 1; i++) {
            if (i != 4) {
                TabObject tab = new TabObject();
                tab.setTabId(String.valueOf(i));
                tab.setTabTxt(teaNames[i - 1]);
                tabs.add(tab);
            }
        }
        view.showTabs(tabs);
    }

    @Override
    public void submitServe(String tb, String freeService, String thId) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            param.put("teaCatagroy", tb);
            param.put("freeService", freeService);
            param.put("thId", thId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // requester and tag come from BaseModel.
        requester.sendJsonRequest(ApiConfig.addServiceInfoPath, param, new TeaTabCallback(this), tag);
    }
}
