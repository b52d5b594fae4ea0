/*
 * Hosts a TalkTabFragment for one topic tab. The tab id and name come from the extras, the name
 * becomes the title, and the fragment is placed into the tab_fragment container.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.fragment.TalkTabFragment;

public class TalkTabDetailActivity extends BaseActivity {
    private String tabId;
    //话题详情的名称
    private String tabName;

    @Bind(R.id.text_title)
    protected TextView mTitleText;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_community_tab;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only when present, so a missing key leaves its field null.
        if (extras.containsKey("tabId")) {
            tabId = extras.getString("tabId");
        }
        if (extras.containsKey("tabName")) {
            tabName = extras.getString("tabName");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mTitleText.setText(tabName);
        TalkTabFragment fragment = TalkTabFragment.newInstance(tabId,tabName);
        // Marks the fragment as visible to the user before the transaction adds it.
        fragment.setUserVisibleHint(true);
        // replace swaps out whatever fragment the container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_fragment, fragment).commit();

    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.top_layout);
    }

    @OnClick(R.id.imgbtn_back)
    protected void onBackClick() {
        finish();
    }
}
