/*
 * Gathers a written explanation and two photos, one for identity and one for position, and hands
 * them to a background submit thread. Each photo button opens PhotoSelectActivity with its own
 * request code, and onActivityResult stores the chosen file path and previews it in that button.
 * onSubmitClick checks the text and both paths in turn, then either toasts the first missing item
 * or shows a loading dialog and starts StatusSubmitThread with this activity. A label under the
 * text box counts the characters left out of 50, and touches can dismiss the soft keyboard.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.activity.circle.PhotoSelectActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

public class StatusActivity extends BaseActivity {
    @Bind(R.id.title_txt)
    protected TextView titleTxt;
    @Bind(R.id.img_status_msg_add)
    protected ImageButton statusImg;
    @Bind(R.id.img_status_position_add)
    protected ImageButton positionImg;
    @Bind(R.id.edt_status_explain)
    protected EditText comfirmTxt;
    @Bind(R.id.txt_opinion_info)
    protected TextView opinionInfoTxt;
    /**
     * Used only to compute the counter label; nothing in this class stops longer input.
     */
    private int maxInputLength = 50;

    String confirmContent;
    ApiClient progressHelper;

    /**
     * Local file paths of the chosen photos; null until a picker result arrives, and submit will
     * not proceed while either is empty.
     */
    String identityPhotoPath;

    String positionPhotoPath;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_status;
    }

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText(getResources().getText(R.string.status_title));
        ToastUtils.applyTypeface(this, titleTxt);
        ToastUtils.applyTypeface(this, (Button) findViewById(R.id.submit_btn));
        progressHelper = new ApiClient();
        // Called directly once so the counter shows the full 50 before any typing.
        onEditTextChange();

    }

    @OnClick(R.id.back_imgbtn)
    protected void toFinish() {
        finish();
    }

    @OnClick(R.id.img_status_msg_add)
    protected void onIdentityClick() {
        Bundle bundle = new Bundle();
        // Asks the picker for one photo in single mode; request code 112 routes the result to the
        // identity slot, and 113 below routes it to the position slot.
        bundle.putInt("selectNumber", 1);
        bundle.putBoolean("singleModel", true);
        readyGoForResult(PhotoSelectActivity.class,
                112, bundle);
    }

    @OnClick(R.id.img_status_position_add)
    protected void onPositionClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("selectNumber", 1);
        bundle.putBoolean("singleModel", true);
        readyGoForResult(PhotoSelectActivity.class,
                113, bundle);
    }

    @OnClick(R.id.submit_btn)
    protected void onSubmitClick() {
        confirmContent = comfirmTxt.getText().toString();
        String warnMsg = "";


        // Checks run in this order and only the first failure is toasted; focusing the text box
        // points the user at the empty field.
        if (CommonUtils.isEmpty(confirmContent)) {
            comfirmTxt.requestFocus();
            comfirmTxt.setFocusable(true);
            warnMsg = "请填写认证信息";
        } else if (CommonUtils.isEmpty(identityPhotoPath)) {
            warnMsg = "请上传身份信息照片";
        } else if (CommonUtils.isEmpty(positionPhotoPath)) {
            warnMsg = "请上传职位信息照片";
        } else {
            // The loading dialog cannot be cancelled; the return skips the toast, since warnMsg is
            // still empty on this path.
            showDialogLoading("Loading...", false);
            startSubmit();
            return;
        }
        ToastUtils.showToast(warnMsg);
    }

    Handler uiHandler = new StatusUiHandler(this);

    @OnTextChanged(R.id.edt_status_explain)
    protected void onEditTextChange() {
        int length = comfirmTxt.getText().toString().length();
        // Example: 12 typed characters leave 38. Past 50 the residue is negative and the label
        // keeps its last text.
        int residue = maxInputLength - length;
        if (residue >= 0) {
            opinionInfoTxt.setText("还可以输入" + residue + "个字");
            opinionInfoTxt.setTextColor(getResources().getColor(R.color.user_comment_color));
        }
    }

    private void startSubmit() {
        StatusSubmitThread submitThread = new StatusSubmitThread(this);
        submitThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoObject photo = null;
        // A null intent or an empty photos list leaves photo null, so neither stored path changes.
        if (data != null) {
            ArrayList<PhotoObject> tempPhotos = data.getParcelableArrayListExtra("photos");
            if (tempPhotos != null && tempPhotos.size() > 0) {
                photo = tempPhotos.get(0);
            }
        }
        // With RESULT_OK (-1, all bits set), the AND yields requestCode unchanged, so 112 and 113
        // pick the slot; RESULT_CANCELED (0) gives 0 and matches no case.
        switch (requestCode & resultCode) {
            case 112:
                if (photo != null) {
                    identityPhotoPath = photo.getOriginalPath();
                    Glide.with(StatusActivity.this)
                            .load("file://" + identityPhotoPath)
                            .placeholder(R.mipmap.def_tea_house)
                            .crossFade()
                            .into(statusImg);
                }
                break;
            case 113:
                if (photo != null) {
                    positionPhotoPath = photo.getOriginalPath();
                    Glide.with(StatusActivity.this)
                            .load("file://" + positionPhotoPath)
                            .placeholder(R.mipmap.def_tea_house)
                            .crossFade()
                            .into(positionImg);

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only checked on ACTION_DOWN; the event still goes to super, so normal touch handling
            // continues whether or not the keyboard is hidden.
            if (ToastUtils.isShouldHideInput(v, ev)) {
                ToastUtils.hideKeyboard(StatusActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected LinearLayout getTopLayout() {
        // The view with this ID must be a LinearLayout, or the cast throws ClassCastException.
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_status_top);
    }
}
