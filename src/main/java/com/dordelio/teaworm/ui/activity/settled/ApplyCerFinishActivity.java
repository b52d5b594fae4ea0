/*
 * Result screen shown after a certification application. The applyStatus extra chooses the image,
 * message and skip-button text. Skip opens MainActivity and posts an EventCenter with code 10 on
 * the default EventBus, and back simply finishes. applyStatus must be set before the views are
 * initialized, because switching on a null string throws NullPointerException and the skip handler
 * also dereferences it.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;

public class ApplyCerFinishActivity extends BaseActivity {
    @Bind(R.id.text_title)
    protected TextView titleTxt;
    @Bind(R.id.img_apply)
    protected ImageView applyImg;
    @Bind(R.id.txt_apply)
    protected TextView applyTxt;
    @Bind(R.id.btn_skip)
    protected Button skipBtn;
    private String applyStatus;

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText("完成");
        // Any other non-null status keeps the layout's default image and texts; only the pending
        // case left-aligns the message.
        switch (applyStatus){
            case "3"://审核通过
                applyImg.setImageResource(R.mipmap.ic_teaworm_happy);
                applyTxt.setText(getString(R.string.apply_pass));
                skipBtn.setText(getString(R.string.skip_house));
                break;
            case "2"://审核中
                applyImg.setImageResource(R.mipmap.ic_teaworm_happy);
                applyTxt.setText(getString(R.string.applying));
                applyTxt.setGravity(Gravity.LEFT);
                skipBtn.setText(getString(R.string.skip_circle));
                break;
            case "4"://未通过
                applyImg.setImageResource(R.mipmap.ic_teaworm_sadness);
                applyTxt.setText(getString(R.string.apply_fail));
                skipBtn.setText(getString(R.string.skip_circle));
                break;
        }
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // containsKey is called on extras directly, so this screen must be started with a bundle
        // holding applyStatus.
        if (extras.containsKey("applyStatus")){
            applyStatus=extras.getString("applyStatus");
        }
    }

    @OnClick(R.id.btn_skip)
    protected void toSkipMain(){
        if (!CommonUtils.isFastDoubleClick()){
            // Both outcomes open MainActivity and then post event code 10 on the default bus.
            if(applyStatus.equals("3")){
                readyGo(MainActivity.class);
                de.greenrobot.event.EventBus.getDefault().post(new EventCenter<Integer>(10));
            }else{
                readyGo(MainActivity.class);
                de.greenrobot.event.EventBus.getDefault().post(new EventCenter<Integer>(10));
            }
        }
    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish(){
        // Rapid double taps are ignored so a single back press finishes only once.
        if (!CommonUtils.isFastDoubleClick()){
            finish();
        }
    }

    @Override
    protected LinearLayout getTopLayout() {
        // Supplies the top bar to the base activity by finding rlayout_teaCard_top in this
        // activity's content.
        return (LinearLayout)ButterKnife.findById(this,R.id.rlayout_teaCard_top);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification_finish;
    }
}
