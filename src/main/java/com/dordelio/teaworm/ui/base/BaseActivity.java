/*
 * Base activity that gives default answers for the hooks of BaseAppCompatActivity and implements
 * ActivityView by routing each state call to that class's toggle methods. It reports page starts,
 * ends, resumes and pauses to Umeng analytics, and registers the network-state receiver on resume
 * when no network is available. It also starts LoginActivity for a result and turns the returned
 * result into a loginSuccess call. Subclasses override the hooks they need, such as hasFragment or
 * isApplyKitKatTranslucency.
 */
package com.dordelio.teaworm.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.base.BaseAppCompatActivity;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.ui.activity.LoginActivity;

public abstract class BaseActivity extends BaseAppCompatActivity implements ActivityView {

    @Override
    protected boolean reqFullScreen() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onBackMenuPressed() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the system bar with sr_primary only when a subclass turns on
        // isApplyKitKatTranslucency, which defaults to false.
        if (isApplyKitKatTranslucency()) {
            setSystemBarTintDrawable(getResources().getDrawable(R.drawable.sr_primary));
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        Logger.e("网络状态_" + type);
    }

    @Override
    protected void onNetworkDisConnected() {
        Logger.e("网络状态断开");
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages are tracked under TAG_LOG only when hasFragment is false; onResume and onPause are
        // reported either way.
        if (!hasFragment()) {
            MobclickAgent.onPageStart(TAG_LOG);
        }
        MobclickAgent.onResume(this);
        //判断当前是否有网络
        if (!NetStateReceiver.isNetworkAvailable()) {
            // Registration happens only while no network is available; with a connection on resume
            // nothing is registered here.
            NetStateReceiver.registerNetworkStateReceiver(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the onPageStart call in onResume so each tracked page start has a matching end.
        if (!hasFragment()) {
            MobclickAgent.onPageEnd(TAG_LOG);
        }
        MobclickAgent.onPause(this);
    }

    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void showError(String errorMsg) {
        // showError and showException share the same error view; the third argument, a click
        // listener, is passed as null.
        toggleShowError(true, errorMsg, null);
    }

    @Override
    public void showException(String errorMsg) {
        toggleShowError(true, errorMsg, null);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void showNetConnect() {
        toggleNetworkError(false, null);
    }

    /**
     * Convenience overload that uses the dialog_loading_msg string as the message.
     */
    public void showLoading() {
        showLoading(getString(R.string.dialog_loading_msg));
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }

    @Override
    public void showDialogLoading(String msg, boolean isCancal) {
        toggleDialogLoadingShow(msg, isCancal);
    }

    @Override
    public void showDiadlogDismiss() {
        toggleDialogLoadingDismiss();
    }


    @Override
    protected boolean isSwipeBack() {
        return true;
    }

    /**
     * 提供给子类调用显示空的view
     */
    @Override
    public void showEmptyView() {
        // Shows the empty view with no message and an EmptyViewClickListener bound to this
        // activity.
        toggleShowEmpty(true,"", new EmptyViewClickListener(BaseActivity.this));
    }

    public void showEmptyView(CharSequence msg,int resId) {
        // msg must not be null, since toString is called on it. An empty message passes false as
        // the flag beside it.
        String mMsg = msg.toString();
        toggleShowEmpty(true, mMsg, !TextUtils.isEmpty(mMsg), resId, new EmptyViewDefaultClickListener(this));
    }

    /**
     * @param onClickListener 空页面点击回调
     */
    public void showEmptyView(CharSequence msg, int resId,View.OnClickListener onClickListener) {
        String mMsg = msg.toString();
        toggleShowEmpty(true, mMsg, !TextUtils.isEmpty(mMsg), resId, onClickListener);
    }

    @Override
    public void login() {
        // Request code 99 ties the LoginActivity result back to onActivityResult below.
        readyGoForResult(LoginActivity.class, 99);
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & resultCode) == 99) {
            loginSuccess();
        }
    }

    /**
     * Casts the application object, so the app must declare TeawormApplication as its Application
     * class.
     */
    protected TeawormApplication getBaseApplication() {
        return (TeawormApplication) getApplication();
    }
}
