/*
 * Appends a page of teahouse comments to TeahouseModelImpl's houseList, then shows the list with
 * the total comment count through secondaryListener.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class HouseCommentCallback implements RequestCallback {

    final TeahouseModelImpl teaHouseModel;

    HouseCommentCallback(TeahouseModelImpl teahouseModel) {
        this.teaHouseModel = teahouseModel;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        if (state == 1){
            try {
                // A data string of exactly an empty object means there are no comments. A new
                // empty list and a count of 0 are shown, and houseList is left untouched.
                if (data.equals("{}")){
                    teaHouseModel.secondaryListener.showComments(new ArrayList<HouseComObject>(),0);
                }else {
                    // The count and the list are read from the data object inside dataJson, not
                    // from the data string. For example, commentCount 12 with three entries in
                    // commentList shows the accumulated list with a count of 12.
                    JSONObject json = dataJson.getJSONObject("data");
                    int commentCount = json.getInt("commentCount");
                    ArrayList<HouseComObject> objects = (ArrayList<HouseComObject>) GsonTools.changeGsonToList(json.getString("commentList"), HouseComObject.class);
                    if (objects != null) {
                        // Items are only appended here and never cleared, so houseList keeps the
                        // earlier pages.
                        teaHouseModel.houseList.addAll(objects);
                        teaHouseModel.secondaryListener.showComments(teaHouseModel.houseList,commentCount);
                    }
                }
            } catch (JSONException e) {
                // A missing data, commentCount or commentList key ends up here and shows the
                // server message as the error.
                e.printStackTrace();
                teaHouseModel.secondaryListener.showError(message);
            }
        }else {
            teaHouseModel.secondaryListener.showError(message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String data) {
        teaHouseModel.secondaryListener.showError(data);
    }
}
