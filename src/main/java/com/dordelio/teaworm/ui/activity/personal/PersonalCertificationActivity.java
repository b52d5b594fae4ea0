/*
 * Collects a certification request: a written explanation plus two photos, one for identity and
 * one for position. Each photo is picked singly through PhotoSelectActivity. onActivityResult
 * stores the picked photo's local path and previews it. onSubmitClick checks all three inputs and,
 * when they are complete, shows a loading dialog and starts a background upload thread. A counter
 * under the text box shows how many of the 50 characters remain.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.ui.activity.circle.PhotoSelectActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

public class PersonalCertificationActivity extends BaseActivity{

    @Bind(R.id.text_title)
    protected TextView titleTxt;

    @Bind(R.id.img_status_msg_add)
    protected RoundImageView statusImg;

    @Bind(R.id.img_status_position_add)
    protected RoundImageView positionImg;

    @Bind(R.id.edt_status_explain)
    protected EditText comfirmTxt;

    @Bind(R.id.txt_opinion_info)
    protected TextView opinionInfoTxt;

    /**
     * Local file paths of the chosen photos; they stay null until a pick succeeds, and submission
     * is refused while either is empty.
     */
    String statusImgPath;
    String positionImgPath;

    ApiClient helper;

    String explainText;

    /**
     * Limit used only by the remaining-character counter.
     */
    private int maxLength = 50;

    Handler handler = new PersonalCertificationHandler(this);

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText(getResources().getText(R.string.status_title));
        helper = new ApiClient();
        // Called once directly so the counter shows the full 50 before any typing.
        onEditTextChange();
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout)ButterKnife.findById(this, R.id.rlayout_status_top);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_cer;
    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish(){
        finish();
    }

    @OnClick(R.id.img_status_msg_add)
    protected void onIdentityClick(){
        Bundle bundle = new Bundle();
        // Requests a single photo; onActivityResult matches code 112 to the identity photo and
        // 113, used below, to the position photo.
        bundle.putInt("selectNumber",1);
        bundle.putBoolean("singleModel", true);
        readyGoForResult(PhotoSelectActivity.class,112,bundle);
    }

    @OnClick(R.id.img_status_position_add)
    protected void onPositionClick(){
        Bundle bundle = new Bundle();
        bundle.putInt("selectNumber",1);
        bundle.putBoolean("singleModel", true);
        readyGoForResult(PhotoSelectActivity.class,113,bundle);
    }

    @OnClick(R.id.submit_btn)
    protected void onSubmitClick(){
        explainText = comfirmTxt.getText().toString();
        String toastMsg = "";
        // Checks run in the order explanation, identity photo, position photo, and only the first
        // missing item is reported.
        if(CommonUtils.isEmpty(explainText)){
            comfirmTxt.requestFocus();
            comfirmTxt.setFocusable(true);
            toastMsg = "请填写认证信息";
        }
        else if(CommonUtils.isEmpty(statusImgPath)){
            toastMsg = "请上传身份信息照片";
        }
        else if(CommonUtils.isEmpty(positionImgPath)){
            toastMsg = "请上传职位信息照片";
        }
        else{
            showDialogLoading("Loading...",false);
            uploadCertification();
            // Returning here skips the empty toast below once the upload has started.
            return;
        }
        ToastUtils.showMessage(toastMsg);
    }

    @OnTextChanged(R.id.edt_status_explain)
    protected void onEditTextChange(){
        String contentText = comfirmTxt.getText().toString();
        int len = contentText.length();
        // For 12 characters restNum is 50 - 12 = 38; once the text passes 50 the result is
        // negative and the label keeps its last value.
        int restNum = maxLength - len;
        if(restNum >= 0){
            opinionInfoTxt.setText("还可以输入"+restNum+"个字");
            opinionInfoTxt.setTextColor(getResources().getColor(R.color.user_comment_color));
        }
    }

    private void uploadCertification(){
        PersonalCertificationUploadThread uploadThread = new PersonalCertificationUploadThread(this);
        uploadThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoObject object = null;
        if(data != null) {
            ArrayList<PhotoObject> selectImgs = data.getParcelableArrayListExtra("photos");
            if(selectImgs != null && selectImgs.size() > 0){
                object = selectImgs.get(0);
            }
        }
        // The mask keeps the request code only when all its bits are set in resultCode: with
        // RESULT_OK (-1), 112 & -1 is 112, while RESULT_CANCELED (0) gives 0 and falls to default.
        switch (requestCode & resultCode){
            case 112:
                if(object != null){
                    statusImgPath = object.getOriginalPath();
                    Glide.with(this).load("file://"+statusImgPath)
                            .placeholder(R.mipmap.def_community_headimg).centerCrop().into(statusImg);
                }
                break;
            case 113:
                if(object != null){
                    positionImgPath = object.getOriginalPath();
                    Glide.with(this).load("file://"+positionImgPath)
                            .placeholder(R.mipmap.def_community_headimg).centerCrop().into(positionImg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new touch, the keyboard is hidden when ToastUtils.isShouldHideInput decides so
        // for the focused view; the event is always passed on.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(ToastUtils.isShouldHideInput(v,ev)){
                ToastUtils.hideKeyboard(this,v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
