/*
 * Lets the user apply for one of three certifications, personal, official or other, each shown as
 * a text view inside a clickable row. On start it creates an ApplyCerPresenter and, when the
 * network is up, asks it for the current status. onSuccess then sets the rows from the returned
 * status and type, and onFail shows the message. Event codes 26 and 27 arriving on the main
 * thread, and a reconnected network, update the same rows. Tapping the personal or official row
 * opens a confirm dialog, and the other row opens a call dialog.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CerStausObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.DefaultLibConfig;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.presenter2.ApplyCerPresenter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IApplyCerView;

/**
 * 申请认证界面
 */
public class ApplyCertificationActivity extends BaseActivity implements IEventReceiverListenter, IApplyCerView {
    /**
     * Created in initViewsAndEvents; onNetworkConnected calls it too, so it relies on that method
     * having run first.
     */
    private ApplyCerPresenter presenter;
    /**
     * 顶部标题
     */
    @Bind(R.id.text_title)
    protected TextView titleTxt;
    /**
     * 布局
     */
    @Bind(R.id.layout)
    protected LinearLayout layout;
    /**
     * 个人认证
     */
    @Bind(R.id.txt_personal_certification)
    protected TextView personalCertification;
    /**
     * 个人认证布局
     */
    @Bind(R.id.layout_personal)
    protected LinearLayout personalLayout;
    /**
     * 在职认证
     */
    @Bind(R.id.txt_official_certification)
    protected TextView officialCertification;
    /**
     * 在职认证布局
     */
    @Bind(R.id.layout_official)
    protected LinearLayout officialLayout;
    /**
     * 其他认证
     */
    @Bind(R.id.txt_other_certification)
    protected TextView otherCerfitication;
    /**
     * 其他认证布局
     */
    @Bind(R.id.layout_other)
    protected LinearLayout otherLayout;
    /**
     * 认证类型
     */
    private String authentType;
    /**
     * 认证状态
     */
    private String authentStatus;

    /**
     * 返回上一界面
     */
    @OnClick(R.id.imgbtn_back)
    protected void toFinish() {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    /**
     * 个人认证进入
     */
    @OnClick(R.id.layout_personal)
    protected void toPersonalCer() {
        if (!CommonUtils.isFastDoubleClick()) {
            SelectAlertDialog alertDialog = new SelectAlertDialog(this, true);
            // Opens a cancel/confirm dialog with the choose_personal text; the confirm handling
            // lives in PersonalCertDialogListener, which is given this activity.
            alertDialog.setInfoTxtString(getString(R.string.choose_personal)).setCancelTxt("取消").setSelectTxt("确认").setDialogInterface(new PersonalCertDialogListener(ApplyCertificationActivity.this)).show();
        }
    }


    /**
     * 在职认证点击
     */
    @OnClick(R.id.layout_official)
    protected void toOfficialCer() {
        if (!CommonUtils.isFastDoubleClick()) {
            SelectAlertDialog alertDialog = new SelectAlertDialog(this, true);
            alertDialog.setInfoTxtString(getString(R.string.choose_official)).setCancelTxt("取消").setSelectTxt("确认").setDialogInterface(new OfficialCertDialogListener(ApplyCertificationActivity.this)).show();

        }
    }

    /**
     * 其他认证进入
     */
    @OnClick(R.id.layout_other)
    protected void onOtherCer(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            SelectAlertDialog alertDialog = new SelectAlertDialog(this,true);
            // Unlike the other two rows, the message here is the DefaultLibConfig.CALL_PHONE
            // constant, the confirm button reads 呼叫, and CallPhoneDialogListener handles the
            // choice.
            alertDialog.setCancelTxt("取消").setSelectTxt("呼叫").setInfoTxtString(DefaultLibConfig.CALL_PHONE).setDialogInterface(new CallPhoneDialogListener(ApplyCertificationActivity.this)).show();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText("申请认证");
        presenter = new ApplyCerPresenter(this);
        // Without a network no request is made and the error view is shown instead;
        // onNetworkConnected later repeats the request and shows loading.
        if (NetStateReceiver.isNetworkAvailable()){
            presenter.initialized();
            showLoading();
        } else {
            showNetError();
        }
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_teaCard_top);
    }

    @Override
    protected View getLoadingTargetView() {
        // Names the container layout as the loading target view for BaseActivity.
        return layout;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification_apply;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true to the base class's event-bus hook, through which the codes handled in
        // onEventMainThread arrive.
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        // Only codes 26 and 27 change the screen, and each marks one entry certified and hides the
        // other two rows; any other code is ignored.
        switch (eventCenter.getEventCode()) {
            case 26:
                // 在职认证显示为已认证
                showCertifiedCer(officialCertification, officialLayout, personalLayout, otherLayout);
                break;
            case 27:
                // 个人认证显示为已认证
                showCertifiedCer(personalCertification, personalLayout, officialLayout, otherLayout);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // The request is repeated on every reconnection, so onSuccess or onFail can run more than
        // once while the screen is open, and each onSuccess sets the rows again from the new data.
        showNetConnect();
        presenter.initialized();
        showLoading();
    }

    @Override
    public void onSuccess(CerStausObject cerStausObject) {
        // authentStatus must be non-null because equals is called on it; for status 2 or 3
        // authentType must be non-null as well, because switching on a null String throws
        // NullPointerException.
        authentType = cerStausObject.getAuthentType();
        authentStatus = cerStausObject.getAuthentStatus();
        // flag maps authentType 1, 2 and 3 to 0, 1 and 2, meaning the personal, official and other
        // entries; any other type leaves it at -1 and the later switch changes nothing.
        int flag = -1;
        // Statuses 0, 1 and 4 enable all three entries, 2 marks one entry certified and 3 marks
        // one under review; any other status leaves the rows as they were but still hides loading.
        if (authentStatus.equals("0") || authentStatus.equals("1") || authentStatus.equals("4")) {
            //可申请认证
            showAvailableCer(personalCertification, personalLayout,getString(R.string.certification0), officialCertification,officialLayout,otherCerfitication,otherLayout);
        } else if (authentStatus.equals("2")) {
            //已认证
            switch (authentType) {
                case "1":
                    flag = 0;
                    break;
                case "2":
                    flag = 1;
                    break;
                case "3":
                    flag = 2;
                    break;
                default:
                    break;
            }
            // Example: status "2" with type "2" sets flag to 1, so the official text reads
            // certification3 on the blue background, its row is disabled, and the personal and
            // other rows are hidden.
            switch (flag) {
                case 0:
                    showCertifiedCer(personalCertification, personalLayout, officialLayout, otherLayout);
                    break;
                case 1:
                    showCertifiedCer(officialCertification, officialLayout, personalLayout, otherLayout);
                    break;
                case 2:
                    showCertifiedCer(otherCerfitication, otherLayout, personalLayout, officialLayout);
                    break;
                default:
                    break;
            }
        } else if (authentStatus.equals("3")) {
            //审核中
            switch (authentType) {
                case "1":
                    flag = 0;
                    break;
                case "2":
                    flag = 1;
                    break;
                case "3":
                    flag = 2;
                    break;
                default:
                    break;
            }
            switch (flag) {
                case 0:
                    // Under review differs from certified only in the text, certification1, and in
                    // keeping the text's original background; the entry and its row are still
                    // disabled and the other two rows hidden.
                    personalCertification.setText(getString(R.string.certification1));
                    personalCertification.setEnabled(false);
                    personalLayout.setEnabled(false);
                    officialLayout.setVisibility(View.GONE);
                    otherLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    officialCertification.setText(getString(R.string.certification1));
                    officialCertification.setEnabled(false);
                    officialLayout.setEnabled(false);
                    personalLayout.setVisibility(View.GONE);
                    otherLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    otherCerfitication.setText(getString(R.string.certification1));
                    otherCerfitication.setEnabled(false);
                    otherLayout.setEnabled(false);
                    personalLayout.setVisibility(View.GONE);
                    officialLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // Runs after whichever status branch was taken, including unknown statuses and types, so a
        // successful response always ends the loading state when no exception is thrown.
        hideLoading();
    }

    /**
     * 显示已认证
     *
     * @param certText   认证名称文本
     * @param certLayout 认证布局
     * @param otherLayout1    其他认证布局
     * @param otherLayout2    其他认证布局
     */

    private void showCertifiedCer(TextView certText, LinearLayout certLayout, LinearLayout otherLayout1, LinearLayout otherLayout2) {
        // Disables both the text and its row, so tapping the certified entry no longer triggers
        // its click handler, and hides the other two entries' rows.
        certText.setText(getString(R.string.certification3));
        certText.setEnabled(false);
        certLayout.setEnabled(false);
        certText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_corner_2));
        otherLayout1.setVisibility(View.GONE);
        otherLayout2.setVisibility(View.GONE);
    }

    /**
     * 显示可申请认证
     * @param certText 个人认证
     * @param certLayout 个人布局
     * @param text 个人认证文本
     * @param otherText1 其他认证
     * @param otherLayout1 其他布局
     * @param otherText2 其他认证
     * @param otherLayout2 其他布局
     */
    private void showAvailableCer(TextView certText, LinearLayout certLayout, String text, TextView otherText1, LinearLayout otherLayout1, TextView otherText2, LinearLayout otherLayout2) {
        // certText receives the caller's text, while the other two entries always get
        // certification0; onSuccess passes certification0 for the personal entry too, so all three
        // read the same.
        certText.setText(text);
        certText.setEnabled(true);
        certLayout.setEnabled(true);
        otherText1.setText(getString(R.string.certification0));
        otherLayout1.setEnabled(true);
        otherText2.setText(getString(R.string.certification0));
        otherLayout2.setEnabled(true);
    }

    @Override
    public void onFail(ApiClient.ErrorType errorType, String msg) {
        // Hides loading before the toast, so a failed request shows msg without leaving the
        // loading state up, and the rows keep whatever they showed before.
        hideLoading();
        ToastUtils.showToast(msg);
    }

}
