/*
 * Handles the message tip summary requested by ContactModelImpl.onStart. On state 1 it parses one
 * MsgTipObject, passes it to the model's msgTipView and then stores the raw JSON under the tip
 * cache key. Other states and request errors go to showFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.MsgTipObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import org.json.JSONObject;

class MsgTipCallback implements RequestCallback {

    final ContactModelImpl model;

    MsgTipCallback(ContactModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            MsgTipObject info = GsonTools.changeGsonToBean(data, MsgTipObject.class);
            model.msgTipView.updateMsgTip(info);
            // The cache is written after the view update, so if updateMsgTip throws, the cache
            // keeps the older data.
            SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.msgTipInfoKey, data);
        } else {
            model.msgTipView.showFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.msgTipView.showFail(errorType, msg);
    }
}
