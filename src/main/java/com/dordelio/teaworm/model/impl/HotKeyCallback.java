/*
 * Reads the hot search keyword from the reply, keeps it in the owning model and in shared
 * preferences under the key getHotKey reads, and shows it in the search box.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.utils.PreferenceKeys;

import org.json.JSONException;
import org.json.JSONObject;

class HotKeyCallback implements RequestCallback{
    final HomeModelImpl owner;

    HotKeyCallback(HomeModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        Logger.i("hotKey.data                " + data);
        // Success needs state 1 and a JSON object with a keyWord field. If that field is missing,
        // or the data is not a JSON object, the old keyword stays and the view is told nothing,
        // since a JSONException is only printed.
        if(state == 1){
            try {
                JSONObject job = new JSONObject(data);
                if(job != null && job.has("keyWord")){
                    owner.hotKey = job.getString("keyWord");
                    SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.searchHotKey, owner.hotKey);
                    owner.view.showHotKey(owner.hotKey);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            owner.view.showHotKeyFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.showHotKeyFail(type, msg);
    }
}
