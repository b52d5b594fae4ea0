/*
 * Guards actions that need a signed-in user. When the application holds a non-empty token, the
 * listener is released at once. Otherwise LoginActivity is started with the listener, so it can be
 * released after login. The ActionAfterLogin overload wraps the action in such a listener, which
 * passes it the current token and user uid.
 */
package com.dordelio.teaworm.utils;

import android.content.Context;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.listener.LifecycleListener;
import com.dordelio.teaworm.ui.activity.LoginActivity;

/**
 * 需要登录的操作: 已登录直接执行, 未登录先打开登录界面, 登录成功后再执行
 */
public class LoginThrottle {

    /**
     * 登录后执行的操作
     */
    public interface ActionAfterLogin {
        void doResponse(String token, String userKey);
    }

    private static LoginThrottle instance = null;

    public static synchronized LoginThrottle getInstance() {
        if (instance == null) {
            instance = new LoginThrottle();
        }
        return instance;
    }

    /**
     * @param listener 登录后调用其 release()
     */
    public void checkLogin(Context context, LifecycleListener listener) {
        if (!CommonUtils.isEmpty(TeawormApplication.getInstance().getToken())) {
            listener.release();
        } else {
            LoginActivity.start(context, listener);
        }
    }

    public void checkLogin(Context context, final ActionAfterLogin action) {
        checkLogin(context, new BaseLifecycleListener() {
            @Override
            public void release() {
                TeawormApplication app = TeawormApplication.getInstance();
                // Token and uid are read when release runs, so after a login they are the new
                // ones; uid is null when no user info is stored.
                action.doResponse(app.getToken(), app.getUserInfo() == null ? null : app.getUserInfo().getUid());
            }

            @Override
            public void resume() {
            }
        });
    }
}
