/*
 * Settings screen whose rows open the opinion, about and connect pages, clear the cache after a
 * confirmation dialog, check for updates, or log out after a confirmation dialog.
 * initViewsAndEvents initializes ShareSDK with this activity, sets the title and keeps a new
 * ApiClient in settingsHelper. Every click handler except toCancel ignores clicks that come too
 * quickly. toUpdate and toCancel also need a network and otherwise show the check-network toast.
 * The confirmation choices go to SetClearCacheDialogListener or SetLogoutDialogListener, each
 * built around this activity.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.utils.UpdateChecker;

/**
 * 设置页面
 */
public class SetActivity extends BaseActivity {

    ApiClient settingsHelper;

    @Bind(R.id.text_title)
    protected TextView topTitleTxt;

    @Bind(R.id.btn_set_cancel)
    protected Button setCancelBtn;

    @Override
    protected void initViewsAndEvents() {
        ShareSDK.initSDK(this);
        topTitleTxt.setText(getResources().getText(R.string.set_title));
        settingsHelper = new ApiClient();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set;
    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish(View view){
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @OnClick(R.id.rlayout_set_clear)
    protected void toClear(View view){
        if(!CommonUtils.isFastDoubleClick()){
            SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this,true);
            // The choice made in this dialog goes to SetClearCacheDialogListener; this handler
            // itself clears nothing.
            selectAlertDialog.setCancelTxt("取消").setSelectTxt("确认").setInfoTxtString(getResources().getString(R.string.dialog_clear)).setDialogInterface(new SetClearCacheDialogListener(this)).show();
        }
    }

    @OnClick(R.id.rlayout_set_opinion)
    protected void toOpinion(View view){
        if(!CommonUtils.isFastDoubleClick()){
            readyGo(OpinionActivity.class);
        }
    }

    @OnClick(R.id.rlayout_update)
    protected void toUpdate(View view){
        if(!CommonUtils.isFastDoubleClick()){
            if (NetStateReceiver.isNetworkAvailable()) {
                ToastUtils.show(getString(R.string.toast_updateing));
                // The checker is created on the first tap and then reused, while the callback is
                // set again on every tap before checkUpdate runs.
                if (updateChecker == null) {
                    updateChecker = new UpdateChecker(this);
                }
                updateChecker.setCallback(new SetToastCallback(this));
                updateChecker.checkUpdate();
            } else {
                ToastUtils.show(getString(R.string.check_network));
            }
        }
    }

    /**
     * Declared between handlers and null until toUpdate first creates it.
     */
    private UpdateChecker updateChecker;
    @OnClick(R.id.rlayout_set_about)
    protected void toAbout(View view){
        if(!CommonUtils.isFastDoubleClick()){
            readyGo(AboutActivity.class);
        }
    }

    /**
     * 跳转到连接页面
     */
    @OnClick(R.id.rlayout_set_conn)
    protected void toConn(View view) {
        if(!CommonUtils.isFastDoubleClick()){
            readyGo(ConnectActivity.class);
        }
    }

    @OnClick(R.id.btn_set_cancel)
    protected void toCancel(View view) {
        // Only network availability gates the logout dialog here; no fast-click check is made.
        if (NetStateReceiver.isNetworkAvailable()) {
            showCancelDialog();
        } else {
            ToastUtils.show(getString(R.string.check_network));
        }
    }

    /**
     * 登出的对话框
     */
    private void showCancelDialog() {
        // The confirmation goes to SetLogoutDialogListener; this dialog passes false as its second
        // argument, while the clear-cache dialog passes true.
        SelectAlertDialog alertDialog = new SelectAlertDialog(this, false);
        alertDialog.setCancelTxt("取消").setSelectTxt("确定").setInfoTxtString(getString(R.string.dialog_cancel)).setDialogInterface(new SetLogoutDialogListener(this)).show();
    }

    @Override
    protected LinearLayout getTopLayout() {
        // The top bar is looked up by id on every call rather than held in a bound field.
        return (LinearLayout)ButterKnife.findById(this,R.id.rlayout_set_top);
    }

}
