/*
 * Base class for the app's fragment activities, supplying default answers to the hooks of
 * BaseAppFragmentActivity. It reports each resume and pause to Umeng's MobclickAgent. It maps the
 * BaseView error, network and loading callbacks onto the parent's toggle methods. When login is
 * needed, it opens LoginActivity with request code 99, and when that screen returns, it calls
 * onLoginSuccess, which subclasses may override.
 */
package com.dordelio.teaworm.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.base.BaseAppFragmentActivity;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.ui.activity.LoginActivity;

public abstract class BaseFragmentActivity extends BaseAppFragmentActivity implements
                                                                                  BaseView {

    public BaseFragmentActivity() {
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default shouldTintStatusBar returns false, so no tint is applied unless a subclass
        // opts in.
        if (shouldTintStatusBar()) {
            setSystemBarTintDrawable(getResources().getDrawable(R.drawable.sr_primary));
        }
    }
    
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause must stay paired for the analytics session of each
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected Presenter getPresenter() {
        // No presenter by default, and subclasses that need one override this.
        return null;
    }

    @Override
    public void showError(String errorMessage) {
        // Errors and exceptions both go to the same error view, with no third argument.
        toggleShowError(true,errorMessage,null);
    }

    @Override
    public void showException(String errorMsg) {
        toggleShowError(true,errorMsg,null);
    }
    
    @Override
    public void showNetError() {
        toggleNetworkError(true,null);
    }

    @Override
    public void hideNetError() {
        toggleNetworkError(false,null);
    }

    @Override
    public void showLoading(String msg) {
        // The message text is dropped, and only the loading state is toggled.
        toggleShowLoading(true,null);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false,null);
    }

    /**
     * 是否应用沉浸式状态栏
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 是否沉浸式状态栏的情况下，设置状态栏tintColor
     */
    protected boolean shouldTintStatusBar() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected BaseAppFragmentActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void showMessage(String message, boolean forceFinish) {

    }

    /**
     * Request code 99 must match the check in onActivityResult, or onLoginSuccess will not fire.
     */
    @Override
    public void onNeedLogin() {
        // 重写需要重新登录的接口
        readyGoForResult(LoginActivity.class, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录页返回
        if ((requestCode & resultCode) == 99) {
            // The bitwise AND passes when the result code shares 99's bits. For example, 99 & 99 =
            // 99 and 99 & RESULT_OK (-1) = 99 both fire, while 99 & RESULT_CANCELED (0) = 0 does
            // not.
            onLoginSuccess();
        }
    }

    /**
     * 登录成功回调方法，子类如果有需求就重写
     */
    @Override
    public void onLoginSuccess() {
    }
    
    protected TeawormApplication getTeawormApp() {
        // The cast needs the application class in the manifest to be TeawormApplication.
        return (TeawormApplication) getApplication();
    }

    @Override
    public void showNothing() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void updateCount(int count) {

    }

    @Override
    protected boolean isSwipeBack() {
        // Swipe-back is on by default, and subclasses return false to disable it.
        return true;
    }
}
