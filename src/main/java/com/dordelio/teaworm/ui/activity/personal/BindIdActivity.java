/*
 * Shows which account types are bound to the user (mobile, QQ, WeChat, Weibo) and starts binding
 * for the unbound ones. initViewsAndEvents sets up ShareSDK, the presenter and the pull-to-refresh
 * layout, then requests the state only when the network is up. onSuccess and onFail both close the
 * loading dialog and end refreshing. onSuccess also rewrites each row's text and disables rows
 * that are already bound. A network reconnect, or event code 34 (posted by BindMobileActivity
 * after a successful bind), starts another refresh.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.BindStateObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.presenter2.BindStatePresenter;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IBindStateView;

public class BindIdActivity extends BaseActivity implements IEventReceiverListenter, IBindStateView {

    @Bind(R.id.layout)
    protected BGARefreshLayout bgaLayout;
    @Bind(R.id.text_title)
    protected TextView topTitleTxt; //标题部

    @Bind(R.id.layout_bind)
    protected LinearLayout layout;
    @Bind(R.id.layout_bind_mobile)
    protected RelativeLayout bindMobileLayout;
    @Bind(R.id.txt_bind_mobile)
    protected TextView bindMobileTxt;

    @Bind(R.id.layout_bind_qq)
    protected RelativeLayout bindQqLayout;
    @Bind(R.id.txt_bind_qq)
    protected TextView bindQqTxt;

    @Bind(R.id.layout_bind_weixin)
    protected RelativeLayout bindWeixinLayout;
    @Bind(R.id.txt_bind_weixin)
    protected TextView bindWeixinTxt;

    @Bind(R.id.layout_bind_weibo)
    protected RelativeLayout bindWeiboLayout;
    @Bind(R.id.txt_bind_weibo)
    protected TextView bindWeiboTxt;

    BindStatePresenter presenter;
    /**
     * A LoginActivity created with new and an argument of 1, used here only for
     * authorizeWithPlatform in the QQ, WeChat and Weibo handlers.
     */
    LoginActivity loginHelper = new LoginActivity(1);

    /**
     * ShareSDK is initialised before any click handler can call authorizeWithPlatform, and the
     * presenter must exist before initialized() runs. With no network, neither the request nor the
     * dialog starts, and the screen waits for onNetworkConnected to begin a refresh.
     */
    @Override
    protected void initViewsAndEvents() {
        ShareSDK.initSDK(this);
        topTitleTxt.setText(getResources().getText(R.string.compile_bind));
        presenter = new BindStatePresenter(this);
        bgaLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        bgaLayout.setDelegate(new BindIdRefreshDelegate(this));
        if (NetStateReceiver.isNetworkAvailable()) {
            presenter.initialized();
            showDialogLoading("",false);
        }
    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish(View view) {
        // A second guard on top of the binder's debouncing listener; a click rejected by
        // isFastDoubleClick does nothing at all.
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @OnClick(R.id.layout_bind_mobile)
    protected void toBindMobile(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(BindMobileActivity.class);
        }
    }

    @OnClick(R.id.layout_bind_qq)
    protected void toBindQq(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            // The QQ package must be installed before authorization is attempted; otherwise only a
            // toast asking the user to install QQ is shown. The WeChat and Weibo handlers below
            // follow the same pattern with their own package names.
            if (ToastUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
                loginHelper.authorizeWithPlatform(new QQ(this));
            } else {
                ToastUtils.showToast("请先安装QQ");
            }
        }
    }

    @OnClick(R.id.layout_bind_weixin)
    protected void toBindWeixin(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            if (ToastUtils.isAppInstalled(this, "com.tencent.mm")) {
                loginHelper.authorizeWithPlatform(new Wechat(this));
            } else {
                ToastUtils.showToast("请先安装微信");
            }
        }
    }

    @OnClick(R.id.layout_bind_weibo)
    protected void toBindWeibo(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            if (ToastUtils.isAppInstalled(this, "com.sina.weibo")) {
                loginHelper.authorizeWithPlatform(new SinaWeibo(this));
            } else {
                ToastUtils.showToast("请安装新浪微博");
            }
        }
    }

    /**
     * A non-empty mobile string counts as bound and is shown as-is. The QQ, WeChat and Weibo flags
     * count as bound only when they equal 1, so 0, 2 or -1 all show the unbound text and keep the
     * row clickable. Disabling a bound row is what stops its click handler from firing. With a
     * null obj, the dialog and refresh still end but the rows keep their previous text and state.
     */
    @Override
    public void onSuccess(BindStateObject obj) {
        showDiadlogDismiss();
        bgaLayout.endRefreshing();
        if (obj != null) {
            String bindMobile = obj.getBindMobile();
            int bindQq = obj.getBindQq();
            int bindWeibo = obj.getBindWeibo();
            int bindWeixin = obj.getBindWeixin();

            if (!CommonUtils.isEmpty(bindMobile)) {
                bindMobileTxt.setText(bindMobile);
                bindMobileLayout.setEnabled(false);
            } else {
                bindMobileTxt.setText(getString(R.string.bind_none));
                bindMobileLayout.setEnabled(true);
            }

            if (bindQq == 1) {
                bindQqTxt.setText(getString(R.string.bind));
                bindQqLayout.setEnabled(false);
            } else {
                bindQqTxt.setText(getString(R.string.bind_none));
                bindQqLayout.setEnabled(true);
            }

            if (bindWeixin == 1) {
                bindWeixinTxt.setText(getString(R.string.bind));
                bindWeixinLayout.setEnabled(false);
            } else {
                bindWeixinTxt.setText(getString(R.string.bind_none));
                bindWeixinLayout.setEnabled(true);
            }

            if (bindWeibo == 1) {
                bindWeiboTxt.setText(getString(R.string.bind));
                bindWeiboLayout.setEnabled(false);
            } else {
                bindWeiboTxt.setText(getString(R.string.bind_none));
                bindWeiboLayout.setEnabled(true);
            }
        }
    }

    /**
     * The message string from the presenter is shown as given; the rows are left unchanged, so the
     * last successful state stays on screen.
     */
    @Override
    public void onFail(ApiClient.ErrorType errorType, String obj) {
        ToastUtils.showToast(obj);
        showDiadlogDismiss();
        bgaLayout.endRefreshing();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_id;
    }

    @Override
    protected View getLoadingTargetView() {
        return layout;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this, R.id.rlayout_bind_top);
    }

    /**
     * Starts the refresh layout's refresh, the same path event code 34 takes; onSuccess or onFail
     * then ends it.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        bgaLayout.beginRefreshing();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Only code 34 is handled, so returning from a successful mobile bind refreshes the rows;
     * every other event code is ignored.
     */
    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 34:
                bgaLayout.beginRefreshing();
                break;
        }
    }
}
