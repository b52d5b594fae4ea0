package com.dordelio.teaworm.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.base.VaryViewHelper;
import com.dordelio.teaworm.library.netstatus.NetChangeObserver;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.ui.activity.LoginActivity;

import de.greenrobot.event.EventBus;

/**
 * Fragment基类(与BaseActivity对应): 布局、懒加载(首次可见/可见/不可见)、加载/空/错误页面、EventBus、网络状态
 */
public abstract class BaseFragment extends Fragment implements ActivityView {

    protected String TAG_LOG = null;

    protected Context mContext = null;

    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;

    private boolean isPrepared = false;
    private boolean isFirstVisible = true;
    private boolean isFirstResume = true;

    private VaryViewHelper mVaryViewHelper = null;
    private ProgressDialog mLoadingDialog = null;

    private final NetChangeObserver mNetChangeObserver = new NetChangeObserver() {
        @Override
        public void onNetConnected(NetUtils.NetType type) {
            onNetworkConnected(type);
        }

        @Override
        public void onNetDisConnect() {
            onNetworkDisConnected();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = getClass().getSimpleName();
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getLoadingTargetView() != null) {
            mVaryViewHelper = new VaryViewHelper(getLoadingTargetView());
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        initViewsAndEvents();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        if (isPrepared && isFirstVisible && getUserVisibleHint()) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                checkFirstVisible();
            } else {
                onUserVisible();
            }
        } else if (!isFirstVisible) {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else if (!isFirstVisible && getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isFirstVisible && getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        if (getPresenter() != null) {
            getPresenter().onDestory();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & resultCode) == 99) {
            loginSuccess();
        }
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 初始化界面和事件
     */
    protected abstract void initViewsAndEvents();

    /**
     * 第一次对用户可见时(懒加载)
     */
    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    /**
     * 加载/空/错误页面显示在哪个View的位置
     */
    protected View getLoadingTargetView() {
        return null;
    }

    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    protected void onNetworkDisConnected() {
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected Presenter getPresenter() {
        return null;
    }

    protected LinearLayout getTopLayout() {
        return null;
    }

    public int getmScreenWidth() {
        return mScreenWidth;
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    /**
     * 恢复显示页面内容
     */
    protected void toggleNothing() {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.restore();
        }
    }

    public void showLoading() {
        showLoading(getString(R.string.dialog_loading_msg));
    }

    @Override
    public void showLoading(String msg) {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        toggleNothing();
    }

    @Override
    public void showError(String msg) {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showMessage(msg, null, 0, null);
        }
    }

    @Override
    public void showException(String msg) {
        showError(msg);
    }

    @Override
    public void showEmptyView() {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showMessage(null, null, R.mipmap.ic_empty, null);
        }
    }

    @Override
    public void showNetError() {
        showError(getString(R.string.check_network));
    }

    @Override
    public void showNetConnect() {
        toggleNothing();
    }

    public void hideNetError() {
        toggleNothing();
    }

    @Override
    public void showDialogLoading(String msg, boolean isCancle) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(isCancle);
        mLoadingDialog.show();
    }

    @Override
    public void showDiadlogDismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void login() {
        readyGoForResult(LoginActivity.class, 99);
    }

    @Override
    public void loginSuccess() {
    }

    public void onLoginSuccess() {
    }
}
