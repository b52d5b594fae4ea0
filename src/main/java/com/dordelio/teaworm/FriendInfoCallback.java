package com.dordelio.teaworm;

import android.net.Uri;
import android.text.TextUtils;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

/**
 * 查询聊天对象的备注信息, 存入用户信息缓存
 */
class FriendInfoCallback implements RequestCallback {

    final RongUserInfo owner;
    final String userId;
    final RongUserInfo.UserInfoCallback callback;

    FriendInfoCallback(RongUserInfo owner, String userId, RongUserInfo.UserInfoCallback callback) {
        this.owner = owner;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        UserRemarkObject remark = state == 1 && !TextUtils.isEmpty(data)
                ? GsonTools.changeGsonToBean(data, UserRemarkObject.class) : null;
        if (remark == null) {
            callback.onUserInfoLoaded(null);
            return;
        }
        String headImg = remark.getFriendHeadImg();
        UserInfo userInfo = new UserInfo(userId, remark.getFriendRemarkName(),
                TextUtils.isEmpty(headImg) ? null : Uri.parse(headImg));
        owner.refreshUserInfo(userInfo);
        callback.onUserInfoLoaded(userInfo);
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        callback.onUserInfoLoaded(null);
    }
}
