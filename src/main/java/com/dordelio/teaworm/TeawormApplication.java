package com.dordelio.teaworm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.utils.GsonTools;

import io.rong.imkit.RongIM;

/**
 * 应用: 登录用户、令牌、所选城市和定位, 以及第三方SDK的初始化
 */
public class TeawormApplication extends Application {

    private static final String PREFS = "teaworm_app";
    private static final String KEY_USER = "userInfo";
    private static final String KEY_RY_TOKEN = "ryToken";

    private static TeawormApplication instance;

    private UserInfoObject userInfo;
    private CityItemObject cityItem;
    private LocationObject location;
    private int activityCount = 0;

    public static TeawormApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String user = prefs().getString(KEY_USER, null);
        if (user != null) {
            userInfo = GsonTools.changeGsonToBean(user, UserInfoObject.class);
        }
        registerActivityLifecycleCallbacks(new ActivityCounter());
        RongIM.init(this);
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 登录令牌, 未登录时为空
     */
    public String getToken() {
        return userInfo == null ? "" : userInfo.getToken();
    }

    public UserInfoObject getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoObject userInfo) {
        this.userInfo = userInfo;
        prefs().edit().putString(KEY_USER, userInfo == null ? null : GsonTools.createGsonString(userInfo)).apply();
    }

    public CityItemObject getCityItem() {
        return cityItem;
    }

    public void setCityItem(CityItemObject cityItem) {
        this.cityItem = cityItem;
    }

    public LocationObject getLocation() {
        return location;
    }

    public void setLocation(LocationObject location) {
        this.location = location;
    }

    public String getRyToken() {
        return prefs().getString(KEY_RY_TOKEN, "");
    }

    public void setRyToken(String ryToken) {
        prefs().edit().putString(KEY_RY_TOKEN, ryToken).apply();
    }

    /**
     * 退出登录: 清除用户和令牌
     */
    public void logout() {
        userInfo = null;
        prefs().edit().remove(KEY_USER).remove(KEY_RY_TOKEN).apply();
    }

    /**
     * 关闭所有界面
     */
    public void exitApp() {
        BaseAppManager.getInstance().clear();
    }

    /**
     * 已启动(可见)的界面数, 大于0表示应用在前台
     */
    public int getActivityCount() {
        return activityCount;
    }

    public String getProcessName(Context context) {
        return Application.getProcessName();
    }

    private class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
