/*
 * Handles the reply to the add-follows request: type 1 shows a success toast and posts
 * EventCenter(14) on the default EventBus for any subscribers; any other type, or a request error,
 * shows the message it was given as a toast.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class FollowCallback implements RequestCallback {

    private final FollowModel model;

    FollowCallback(FollowModel followmodel) {
        this.model = followmodel;
    }

    public void onResult(int type, String msg, String data, JSONObject origin) {
        if (type == 1) {
            ToastUtils.show("添加关注成功");
            EventBus.getDefault().post(new EventCenter(14));
        } else {
            ToastUtils.show(msg);
        }
    }

    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        ToastUtils.show(errorMsg);
    }
}
