/*
 * Shows the about screen: it sets the title and the version label, opens the guide pager or the
 * user agreement from two rows, and closes on the back button. Each click handler first checks
 * CommonUtils.isFastDoubleClick and does nothing when that reports a rapid repeat.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.activity.settled.FreeAgreementActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity {
    @Bind(R.id.text_title)
    protected TextView topTitleTxt;

    @Bind(R.id.app_number)
    protected TextView numberText;
    /**
     * 进入指导页面
     */
    @OnClick(R.id.layout1)
    protected void toGuide(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(AboutGuideActivity.class);
        }
    }

    /**
     * 进入用户协议
     */
    @OnClick(R.id.layout2)
    protected void toServe(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("agreeType", "user");
            readyGo(FreeAgreementActivity.class, bundle);
        }
    }

    /**
     * 关闭当前界面
     * @param view 触发View
     */
    @OnClick(R.id.imgbtn_back)
    protected void onFinish(View view){
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.personal_about));
        // The label is 版本号 followed directly by the name from ToastUtils.getVersionName, with no
        // separator; for a version name 1.2 it reads 版本号1.2.
        String versionName = ToastUtils.getVersionName(this);
        numberText.setText("版本号"+versionName);
    }

    @Override
    protected LinearLayout getTopLayout() {
        // The cast throws ClassCastException if the view with this id is not a LinearLayout.
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_about_top);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }
}
