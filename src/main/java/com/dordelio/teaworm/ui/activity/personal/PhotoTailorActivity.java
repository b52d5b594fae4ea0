/*
 * Lets the user pick one photo and then crop it. On start, initViewsAndEvents opens
 * PhotoSelectActivity for a single photo under request code 111. onActivityResult then loads the
 * chosen photo's original path into the ClipImageLayout, or finishes when the pick was cancelled
 * or returned a null photo. Pressing submit shows a "正在裁剪..." loading dialog and runs the crop on
 * a PhotoTailorClipThread built around this activity. The class also keeps a
 * PhotoTailorResultHandler created with this activity in a field.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.clip.ClipImageLayout;
import com.dordelio.teaworm.ui.activity.circle.PhotoSelectActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;

import java.util.List;

/**
 * 裁切图片的页面
 */
public class PhotoTailorActivity extends BaseActivity {

    @Bind(R.id.clipImageLayout)
    protected ClipImageLayout clipLayout;

    Handler handler = new PhotoTailorResultHandler(this);

    PhotoObject photo;

    @Override
    protected void initViewsAndEvents() {
        // 跳转到相册
        Bundle photoBundle = new Bundle();
        photoBundle.putInt("selectNumber", 1);
        photoBundle.putBoolean("singleModel", true);
        readyGoForResult(PhotoSelectActivity.class, 111, photoBundle);
        // The clip area's horizontal padding comes from dimen_50, converted to pixels.
        clipLayout.setHorizontalPadding(getResources().getDimensionPixelOffset(R.dimen.dimen_50));
    }

    @OnClick(R.id.imgbtn_back)
    protected void onFinish(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmitClick() {
        showDialogLoading("正在裁剪...", false);
        PhotoTailorClipThread clipThread = new PhotoTailorClipThread(this);
        clipThread.start();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photo_tailor;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch key is requestCode & resultCode, not requestCode alone. RESULT_OK is -1,
        // which has every bit set, so 111 & -1 = 111 and case 111 matches. RESULT_CANCELED is 0,
        // so 111 & 0 = 0 and the switch falls to default.
        switch (requestCode & resultCode) {
            case 111:
                if (data != null) {
                    List<PhotoObject> parcelableArrayListExtra = data
                            .getParcelableArrayListExtra("photos");
                    // The code expects the "photos" list to be present and non-empty; get(0) on an
                    // empty list would throw.
                    photo = parcelableArrayListExtra.get(0);
                    if (photo != null) {
                        clipLayout.setImageUrl(photo.getOriginalPath());
                    } else {
                        finish();
                    }
                }
                break;
            default:
                break;
        }
        // A cancelled picker leaves no image to crop, so this screen closes too.
        if (resultCode == RESULT_CANCELED && requestCode == 111) {
            finish();
        }
    }
}
