/*
 * Supplies RongIM user info from a single shared instance with an in-memory cache keyed by user
 * id. On a cache miss, the info is requested from the server with the session token. The reply
 * goes to a FriendInfoCallback built from this instance, the id and the caller's callback.
 * refreshUserInfo stores an entry and pushes it into RongIM's own cache.
 */
package com.dordelio.teaworm;

import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RongUserInfo {

    private static volatile RongUserInfo instance = null;

    HashMap<String, UserInfo> userInfoCache = new HashMap<>();
    private ApiClient requester = new ApiClient();

    /**
     * On a hit, the callback runs synchronously and the info is returned. On a miss, this returns
     * null and the callback is passed on to the fetch.
     */
    public UserInfo getUserInfo(String userId, UserInfoCallback userInfoCallback) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo == null) {
            fetchUserInfo(userId, userInfoCallback);
        } else {
            userInfoCallback.onUserInfoLoaded(userInfo);
        }

        return userInfo;
    }

    public void refreshUserInfo(UserInfo userInfo) {
        // A null argument is ignored; an entry with the same user id is overwritten.
        if (userInfo != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    private void fetchUserInfo(String userId, final UserInfoCallback userInfoCallback) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            param.put("friendUserId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requester.sendJsonWithCallback(ApiConfig.queryChatRemarkPath, param, new FriendInfoCallback(this, userId, userInfoCallback));
    }

    public static RongUserInfo getInstance() {
        // Double-checked locking on the volatile field; the local copy means the fast path reads
        // it only once.
        RongUserInfo singleton = instance;
        if (singleton == null) {
            synchronized (RongUserInfo.class) {
                singleton = instance;
                if (singleton == null) {
                    singleton = new RongUserInfo();
                    instance = singleton;
                }
            }
        }

        return singleton;
    }

    public interface UserInfoCallback {
        public void onUserInfoLoaded(UserInfo userInfo);
    }

}
