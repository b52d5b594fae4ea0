/*
 * Binds a mobile number to the account in two steps. toReqCode validates the typed number and asks
 * BindCodePresenter to send a code, and onSuccess or onFail receive that reply. toBindMobile
 * validates the number and code, then calls BindIdPresenter.bindId, and bindSuccess or bindFail
 * receive that reply. On success, event code 34 is posted so BindIdActivity refreshes before this
 * screen closes.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.TimeButton;
import com.dordelio.teaworm.presenter2.BindCodePresenter;
import com.dordelio.teaworm.presenter2.BindIdPresenter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IBindCodeView;
import com.dordelio.teaworm.view.IBindIdView;

public class BindMobileActivity extends BaseActivity implements IBindCodeView, IBindIdView {

    @Bind(R.id.text_title)
    protected TextView topTitleTxt; // 标题部
    @Bind(R.id.edit_moblie)
    protected EditText moblieEdit;
    @Bind(R.id.edit_code)
    protected EditText codeEdit;
    @Bind(R.id.btn_verticode)
    protected TimeButton codeBtn;
    @Bind(R.id.layout_bind_mobile)
    protected LinearLayout layout;

    private BindIdPresenter presenter;
    private BindCodePresenter codePresenter;

    /**
     * Overwritten from the edit field by both toReqCode and toBindMobile, so it always holds the
     * number typed at the latest press, not necessarily the one the code was sent to.
     */
    private String mobile;

    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.bind_mobile));
        presenter = new BindIdPresenter(this);
        codePresenter = new BindCodePresenter(this);
    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    /**
     * Checks run in order: network, then an empty number, then isValidMobile; only a number
     * passing all three reaches codePresenter. With no network, the network toast is shown even if
     * the field is empty.
     */
    @OnClick(R.id.btn_verticode)
    protected void toReqCode(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            Logger.i("hello");
            //请求验证码
            mobile = moblieEdit.getText().toString();
            if (NetStateReceiver.isNetworkAvailable()) {
                if (CommonUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("手机号为空，无法获取验证码");
                } else {
                    //判断手机号是否合法
                    if (ToastUtils.isValidMobile(mobile)) {
                        codePresenter.showResult(mobile);
                    } else {
                        ToastUtils.showToast("手机号码不正确，请重试！");
                    }
                }
            } else {
                ToastUtils.showToast("网络无连接，无法获取验证码");
            }
        }
    }

    /**
     * Checks run in order: network, empty number, valid number, empty code. For example, a valid
     * number with an empty code shows the empty-code toast and sends nothing. The loading dialog
     * is opened just before bindId, and bindSuccess or bindFail closes it. The empty strings are
     * passed for bindId's last three parameters.
     */
    @OnClick(R.id.btn_bind_mobile)
    protected void toBindMobile(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            // 绑定手机
            mobile = moblieEdit.getText().toString();
            String code = codeEdit.getText().toString();
            if (!NetStateReceiver.isNetworkAvailable()) {
                ToastUtils.showToast(getString(R.string.network));
            } else if (mobile.length() == 0) {
                ToastUtils.showToast(getString(R.string.toast_mobile_empty));
            } else {
                if (ToastUtils.isValidMobile(mobile)) {
                    if (code.length() == 0) {
                        ToastUtils.showToast("验证码不能为空!");
                    } else {
                        showDialogLoading("Loading...",false);
                        presenter.bindId(1, mobile, code, "", "", "");
                    }
                } else {
                    ToastUtils.showToast("手机号码不正确，请重试！");
                }
            }
        }
    }

    /**
     * The event is posted before finish so BindIdActivity's handler for code 34 refreshes the bind
     * state while this screen closes.
     */
    @Override
    public void bindSuccess(String s, int identity) {
        showDiadlogDismiss();
        ToastUtils.showToast(s);
        EventBus.getDefault().post(new EventCenter<>(34));
        finish();
    }

    /**
     * Both fields are cleared after the toast, so a retry requires typing the number and
     * requesting a new code again.
     */
    @Override
    public void bindFail(ApiClient.ErrorType errorType, String obj) {
        showDiadlogDismiss();
        ToastUtils.showToast(obj);
        codeEdit.setText("");
        moblieEdit.setText("");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected View getLoadingTargetView() {
        return layout;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this, R.id.rlayout_bind_top);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
    }

    /**
     * codeBtn.onClick() is triggered only here, after the code request succeeded, not on the press
     * itself. Focus then moves to the code field so the user can type the received code.
     */
    @Override
    public void onSuccess(String obj) {
        ToastUtils.showToast("验证码获取成功，请注意查收！");
        codeBtn.onClick();
        codeEdit.setFocusable(true);
        codeEdit.setFocusableInTouchMode(true);
        codeEdit.requestFocus();
    }

    /**
     * Only the message is shown; codeBtn is not started, so the user can press it again.
     */
    @Override
    public void onFail(ApiClient.ErrorType errorType, String obj) {
        ToastUtils.showToast(obj);
    }
}
