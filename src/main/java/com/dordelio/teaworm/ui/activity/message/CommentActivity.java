/*
 * Hosts one of two message fragments in R.id.frame_layout, chosen by the integer "type" extra:
 * CommentFragment for 0 and ReferFragment for any other value, each with its own fixed title text.
 * The back button finishes the activity. On destruction, the launch screen is opened when the app
 * manager's activity list is empty.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.ui.activity.LaunchActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.ui.fragment.CommentFragment;
import com.dordelio.teaworm.ui.fragment.ReferFragment;

public class CommentActivity extends BaseActivity{

    /**
     * Stays 0 unless getBundleExtras finds a "type" extra, so the comment view is the default.
     */
    private int type=0;
    @Bind(R.id.text_title)
    protected TextView titleText;
    @Override
    protected void initViewsAndEvents() {

        BaseFragment fragment=null;

        if(type==0){
            fragment=new CommentFragment();
            titleText.setText("评论");
        }else {
            fragment=new ReferFragment();
            titleText.setText("@我");
        }
        fragment.setUserVisibleHint(true);
        // replace removes any fragment already in frame_layout, so only the chosen one is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,fragment).commit();

    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The containsKey check keeps the default 0 when no type was passed, instead of
        // overwriting it.
        if(extras.containsKey("type")){
            type=extras.getInt("type");
        }
    }


    @OnClick(R.id.imgbtn_back)
    protected void onBackClick(){

        finish();
    }

    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this, R.id.top_layout);
    }

    @Override
    protected void onDestroy() {


        //已没有其他页面时回到启动页
        if(BaseAppManager.getInstance().getActivityList().size()==0){
            // This runs before super.onDestroy, while the activity still exists to start the
            // launch screen.
            readyGo(LaunchActivity.class);
        }

        super.onDestroy();
    }
}
