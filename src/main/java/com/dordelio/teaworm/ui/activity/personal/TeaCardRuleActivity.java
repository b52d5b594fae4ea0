/*
 * Shows the tea card rules screen laid out by activity_teacard_rule. It sets the title, hides the
 * top text and finishes when the back image is tapped.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.ui.base.BaseActivity;

/**
 * 茶卡规则界面
 */
public class TeaCardRuleActivity extends BaseActivity {
    @Bind(R.id.txt_top_title) protected TextView topTitleTxt;
    @Bind(R.id.txt_top_text) protected TextView topTextTxt;

    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.teacard_rule_title));
        // GONE rather than INVISIBLE, so the unused text takes no layout space.
        topTextTxt.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_top_img) protected void toFinish(View view) {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teacard_rule;
    }

    @Override
    protected LinearLayout getTopLayout() {
        // The found view is cast to LinearLayout by inference from the return type.
        return ButterKnife.findById(this, R.id.rlayout_teacard_rule);
    }
}
