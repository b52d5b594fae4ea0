/*
 * Base activity whose onCreate runs a fixed sequence of subclass hooks (extras, EventBus, window
 * flags, layout, then views) and whose onDestroy releases the same registrations. Subclasses
 * answer abstract questions such as the layout id, swipe-back, animation and which view hosts the
 * loading, empty and error states, which VaryViewHelper draws once setContentView has created it.
 * The activity also registers itself with BaseAppManager and forwards NetStateReceiver changes to
 * two hooks. It offers navigation helpers and one reusable progress dialog.
 */
package com.dordelio.teaworm.library.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.netstatus.NetChangeObserver;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.jude.swipbackhelper.SwipeBackHelper;

import de.greenrobot.event.EventBus;

/**
 * 所有Activity的基类: 布局、页面跳转、加载/空/错误页面、网络状态、EventBus、侧滑返回
 */
public abstract class BaseAppCompatActivity extends FragmentActivity {

    /**
     * 页面切换动画
     */
    public enum TransitionMode {
        /**
         * In overrideTransition, LEFT, RIGHT, TOP and BOTTOM share one slide animation, while
         * SCALE and FADE share the fade animation.
         */
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * Set to the subclass's simple name in onCreate, so it is null before that.
     */
    protected String TAG_LOG = null;

    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0.0f;

    public Context mContext = null;

    /**
     * Created in setContentView only when getLoadingTargetView() is non-null; while it is null,
     * every toggleShow method returns without doing anything.
     */
    private VaryViewHelper mVaryViewHelper = null;
    /**
     * Created on the first toggleDialogLoadingShow call and reused after that, so each activity
     * has at most one progress dialog.
     */
    private ProgressDialog mLoadingDialog = null;

    /**
     * Held in a final field so the instance registered in onCreate is the same one removed in
     * onDestroy; it only forwards to the two abstract network hooks.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        if (toggleOverridePendingTransition()) {
            overrideTransition(true);
        }
        super.onCreate(savedInstanceState);
        if (isSwipeBack()) {
            SwipeBackHelper.onCreate(this);
        }
        // getBundleExtras runs only when the launching Intent carried extras, so subclasses cannot
        // rely on it being called.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // isBindEventBusHere is asked again in onDestroy and must return the same value both
        // times, or the unregister call will not pair with this one.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        if (reqFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isApplyStatusBarTranslucency()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        BaseAppManager.getInstance().addActivity(this);
        mContext = this;
        TAG_LOG = getClass().getSimpleName();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mScreenDensity = displayMetrics.density;
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;

        // getContentViewLayoutID() is called twice and must return a constant; returning 0 aborts
        // creation with IllegalArgumentException.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // The observer is registered and initViewsAndEvents runs last, after ButterKnife binding
        // and VaryViewHelper setup, so subclass setup can use bound views and the toggle helpers.
        NetStateReceiver.registerObserver(mNetChangeObserver);
        initViewsAndEvents();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isSwipeBack()) {
            SwipeBackHelper.onPostCreate(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding inside this override means getLoadingTargetView() can already return a
        // ButterKnife-bound view.
        ButterKnife.bind(this);
        if (getLoadingTargetView() != null) {
            mVaryViewHelper = new VaryViewHelper(getLoadingTargetView());
        }
    }

    @Override
    public void finish() {
        // Removes the activity from BaseAppManager immediately and applies the exit animation
        // after super.finish(); onDestroy removes it again later.
        super.finish();
        BaseAppManager.getInstance().removeActivity(this);
        if (toggleOverridePendingTransition()) {
            overrideTransition(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate: swipe-back, bindings, the network observer and EventBus are released,
        // the presenter gets onDestory() if there is one, and a showing loading dialog is
        // dismissed.
        BaseAppManager.getInstance().removeActivity(this);
        if (isSwipeBack()) {
            SwipeBackHelper.onDestroy(this);
        }
        ButterKnife.unbind(this);
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        if (getPresenter() != null) {
            getPresenter().onDestory();
        }
        toggleDialogLoadingDismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item is consumed here and routed to onBackMenuPressed; other items go to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackMenuPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void overrideTransition(boolean enter) {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == null) {
            return;
        }
        switch (mode) {
            case LEFT:
            case RIGHT:
            case TOP:
            case BOTTOM:
                // Entering passes (slide_in_left, 0) and leaving passes (0, slide_out_right); for
                // example, finish() with RIGHT plays only slide_out_right.
                overridePendingTransition(enter ? android.R.anim.slide_in_left : 0, enter ? 0 : android.R.anim.slide_out_right);
                break;
            default:
                overridePendingTransition(enter ? android.R.anim.fade_in : 0, enter ? 0 : android.R.anim.fade_out);
                break;
        }
    }

    public int getmScreenWidth() {
        return mScreenWidth;
    }

    public int getmScreenHeight() {
        return mScreenHeight;
    }

    /**
     * 获取传递过来的数据
     */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * 布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 加载/空/错误页面显示在哪个View的位置
     */
    protected abstract View getLoadingTargetView();

    /**
     * 初始化界面和事件
     */
    protected abstract void initViewsAndEvents();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract boolean isBindEventBusHere();

    /**
     * Read in both onCreate and finish(), so it governs both the enter and the exit animation.
     */
    protected abstract boolean toggleOverridePendingTransition();

    /**
     * May return null to skip the animation even when toggleOverridePendingTransition() is true.
     */
    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract boolean reqFullScreen();

    /**
     * Asked in onCreate, onPostCreate and onDestroy; it should stay constant so SwipeBackHelper
     * sees matching calls.
     */
    protected abstract boolean isSwipeBack();

    protected abstract boolean hasFragment();

    protected abstract Presenter getPresenter();

    protected abstract LinearLayout getTopLayout();

    protected abstract void onBackMenuPressed();

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        readyGo(new Intent(this, clazz), bundle);
    }

    public void readyGo(Intent intent, Bundle bundle) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    /**
     * Starts the target, then calls finish(), so the exit animation and the BaseAppManager removal
     * also happen.
     */
    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示/隐藏加载中页面
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
        // The call is ignored when there is no loading target view; passing false restores the
        // original content.
        if (mVaryViewHelper == null) {
            return;
        }
        if (toggle) {
            mVaryViewHelper.showLoading(msg);
        } else {
            mVaryViewHelper.restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        // Example: toggleShowEmpty(true, "No data", l) ends in showMessage("No data", null,
        // R.mipmap.ic_empty, l), so this form never shows a sub-message.
        toggleShowEmpty(toggle, msg, null, true, false, R.mipmap.ic_empty, onClickListener);
    }

    protected void toggleShowEmpty(boolean toggle, String msg, boolean showMsg, int imageRes, View.OnClickListener onClickListener) {
        toggleShowEmpty(toggle, msg, null, showMsg, false, imageRes, onClickListener);
    }

    protected void toggleShowEmpty(boolean toggle, String msg, String subMsg, boolean showMsg, boolean showSubMsg,
                                   int imageRes, View.OnClickListener onClickListener) {
        if (mVaryViewHelper == null) {
            return;
        }
        if (toggle) {
            // A false showMsg or showSubMsg hides that text by passing null in its place.
            mVaryViewHelper.showMessage(showMsg ? msg : null, showSubMsg ? subMsg : null, imageRes, onClickListener);
        } else {
            mVaryViewHelper.restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        // Errors reuse the empty-state path with image resource 0 in place of the empty icon.
        toggleShowEmpty(toggle, msg, null, true, false, 0, onClickListener);
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        toggleShowEmpty(toggle, getString(R.string.check_network), null, true, false, 0, onClickListener);
    }

    /**
     * 显示加载对话框
     */
    protected void toggleDialogLoadingShow(String msg, boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(cancelable);
        // The message and cancelable flag are applied even while finishing, but show() is skipped
        // for an activity that is already finishing.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    protected void toggleDialogLoadingDismiss() {
        // Does nothing when no dialog was ever created or when it is already hidden, which lets
        // onDestroy call it without checks.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 设置状态栏颜色
     */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        // Only a ColorDrawable is handled, and its color becomes the status bar color; any other
        // drawable is ignored.
        if (tintDrawable instanceof ColorDrawable) {
            getWindow().setStatusBarColor(((ColorDrawable) tintDrawable).getColor());
        }
    }
}
