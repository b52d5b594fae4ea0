/*
 * Counterpart of CommentPageCallback for refer messages: handles one page requested by
 * MsgModelImpl.loadNext, merges it into the model's shared refers list and calls
 * msgView.showRefers with the whole list.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.MsgReferObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONObject;

class ReferPageCallback implements RequestCallback {

    final MsgModelImpl model;
    final int page;

    ReferPageCallback(MsgModelImpl model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            ArrayList<MsgReferObject> referObjectList = (ArrayList<MsgReferObject>) GsonTools.changeGsonToList(data, MsgReferObject.class);
            // Page 1 starts the list over and caches only that page's raw JSON for
            // getCachedRefers. For example, pages 1 and 2 of 15 items each leave 30 in memory and
            // 15 in the cache.
            if (page == 1) {
                model.refers.clear();
                SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.messageReferKey, data);
            }
            model.refers.addAll(referObjectList);
            model.msgView.showRefers(model.refers);
        } else {
            model.msgView.showError(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.msgView.showError(errorType, msg);
    }
}
