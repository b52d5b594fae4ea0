/*
 * Description screen with a fixed title and three buttons. One opens the tea card list, one opens
 * the main activity and posts an EventBus event, and one closes the screen.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.personal.TeaCardListActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;

/**
 * 描述界面
 */
public class FreeDescriptionActivity extends BaseActivity {
    @Bind(R.id.title_txt)
    protected TextView titleTxt;
    @Bind(R.id.my_note_btn)
    protected Button myNoteBtn;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_free_description;
    }


    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText(getString(R.string.txt_rub_tea));
    }

    @OnClick(R.id.my_note_btn)
    protected void onNoteClick() {
        // isFastDoubleClick returns early on rapid repeats, so a double tap does not start the
        // target activity twice.
        if(CommonUtils.isFastDoubleClick()) return;
        readyGo(TeaCardListActivity.class);
    }

    @OnClick(R.id.go_circle_btn)
    protected void onCircleClick(View v) {
        if(CommonUtils.isFastDoubleClick()) return;
        // The event is posted on the default EventBus right after MainActivity is started, with 33
        // as its payload code.
        readyGo(MainActivity.class);
        de.greenrobot.event.EventBus.getDefault().post(new EventCenter<>(33));
    }

    /**
     * Back skips the double-click check and simply finishes.
     */
    @OnClick(R.id.back_imgbtn)
    protected void onBackClick(View v) {
        finish();
    }

}
