/*
 * Shows the user's current level and the experience still needed for the next one.
 * initViewsAndEvents creates a LevelPresenter with this activity as its ILevelView. Only when the
 * network is available does it start that presenter and show a loading dialog. The presenter
 * answers through loadData or loadFail, and each of these dismisses the dialog. The back button
 * closes the screen and the declare text opens the agreement page with agreeType "level". Both
 * clicks are ignored when they come too quickly after a previous click.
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
import com.dordelio.teaworm.entity.LevelObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.presenter2.LevelPresenter;
import com.dordelio.teaworm.ui.activity.settled.FreeAgreementActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ILevelView;

public class PersonalLevelActivity extends BaseActivity implements ILevelView {

    @Bind(R.id.text_title)
    protected TextView topTitleTxt;

    @Bind(R.id.txt_level)
    protected TextView levelTxt;

    @Bind(R.id.txt_level_distance)
    protected TextView levelDistanceTxt;

    private LevelPresenter presenter;

    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.level_title));
        presenter = new LevelPresenter(this);
        // Without a network nothing is requested and no dialog appears, so the level texts keep
        // whatever the layout gives them.
        if (NetStateReceiver.isNetworkAvailable()) {
            presenter.initialized();
            showDialogLoading("", false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_level;
    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish(View view){
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @OnClick(R.id.txt_level_declare)
    protected void toLevelDeclare(View view){
        if(!CommonUtils.isFastDoubleClick()){
            Bundle interAgreementBundle = new Bundle();
            // The bundle handed to readyGo carries agreeType with the value "level" to
            // FreeAgreementActivity.
            interAgreementBundle.putString("agreeType", "level");
            readyGo(FreeAgreementActivity.class, interAgreementBundle);
        }
    }

    @Override
    public void loadData(LevelObject object) {
        showDiadlogDismiss();
        // Both values arrive as strings and must be plain integers; a null or non-numeric one
        // makes parseInt throw here, after the dialog is already dismissed. For example, an
        // experience value of "120" and a level of "3" display as 还差120经验 and "Lv.3".
        int valueExper = Integer.parseInt(object.getExperValue());
        int valueLevel = Integer.parseInt(object.getLevel());
        levelDistanceTxt.setText("您距离下一等级还差" + valueExper + "经验");
        levelTxt.setText("Lv." + valueLevel);
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        showDiadlogDismiss();
        ToastUtils.show(msg);
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout)ButterKnife.findById(this,R.id.rlayout_level_top);
    }
}
