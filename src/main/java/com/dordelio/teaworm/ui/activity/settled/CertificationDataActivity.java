/*
 * Collects a business-licence photo and registration number as one step of the settlement flow.
 * The photo is picked in PhotoSelectActivity, and the number is filtered to letters and digits as
 * it is typed. The submit button is activated only once both are present. Submitting uploads the
 * photo through ImageUploadDialog. On onSuccess the screen passes the incoming SettledObject on to
 * ChooseServeActivity and closes. On onFail it shows the message.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.dordelio.teaworm.entity.SettledImgObject;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.presenter2.OfficialCerPresenter;
import com.dordelio.teaworm.ui.activity.circle.PhotoSelectActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.ImageUploadDialog;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IOfficialCerView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Module description: 营业执照认证资料Activity
 * <p>
 */
public class CertificationDataActivity extends BaseActivity implements IOfficialCerView {

    @Bind(R.id.text_title)
    protected TextView titleTxt;

    @Bind(R.id.img_business_prove)
    protected RoundImageView businessProve;

    @Bind(R.id.edt_business_num)
    protected EditText businessNum;

    @Bind(R.id.btn_submit_prove)
    protected Button submitProveBtn;

    /**
     * Arrives from the previous step under "Settled_Basic". It supplies the thId for the upload
     * and is forwarded unchanged on success.
     */
    SettledObject settledObject;

    OfficialCerPresenter presenter;

    /**
     * Stays null until a photo is picked, and toSubmit and refreshSubmitButton both test it.
     */
    private PhotoObject businessLicense;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification_data;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this, R.id.rlayout_teaCard_top);
    }

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText("认证资料");
        presenter = new OfficialCerPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // If the key is absent, settledObject stays null. toSubmit and onSuccess then have nothing
        // to read the id from.
        if (bundle.containsKey("Settled_Basic")) {
            settledObject = bundle.getParcelable("Settled_Basic");
        }
    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish() {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @OnClick(R.id.img_business_prove)
    protected void toSelectPhoto(View v) {
        Bundle params = new Bundle();
        params.putInt("selectNumber", 1);
        params.putBoolean("singleModel", true);
        // Request code 118 must match the check in onActivityResult. selectNumber 1 with
        // singleModel limits the picker to one image.
        readyGoForResult(PhotoSelectActivity.class, 118, params);
    }

    @OnClick(R.id.btn_submit_prove)
    protected void toSubmit(View v) {
        if (!CommonUtils.isFastDoubleClick()) {
            // The checks run licence first, then number, so only the first missing item is
            // toasted.
            if (businessLicense == null) {
                ToastUtils.showToast("请上传营业执照");
                return;
            }
            if (CommonUtils.isEmpty(businessNum.getText().toString())) {
                ToastUtils.showToast("请填写注册号");
                return;
            }
            // 上传图片
            ArrayList<SettledImgObject> uploadList = new ArrayList<SettledImgObject>();
            SettledImgObject imgObject = new SettledImgObject();
            imgObject.setIndex(0);
            // The upload entry is index 0, type 3, with the thId of this settlement. The dialog
            // reports through UploadResultListener.
            imgObject.setType(3);
            imgObject.setThid(settledObject.getThId());
            imgObject.setPhotoInfo(businessLicense);
            uploadList.add(imgObject);
            new ImageUploadDialog(this, uploadList).setListener(new UploadResultListener(this)).show();
        }
    }

    @OnTextChanged(R.id.edt_business_num)
    protected void onContextTextChange() {
        refreshSubmitButton();
    }

    /**
     * Activation depends on the text as read before filtering. With "AB-1" and a photo, the button
     * activates because the raw text is non-empty.
     */
    private void refreshSubmitButton() {
        String tempString = businessNum.getText().toString();
        if ((!CommonUtils.isEmpty(tempString))
                && (businessLicense != null)) {
            submitProveBtn.setActivated(true);
        } else {
            submitProveBtn.setActivated(false);
        }

        // setText fires the watcher again, so this method re-enters. On that pass the text is
        // already filtered, the equality holds and the recursion stops. For "AB-12 3" the field
        // becomes "AB123" with the cursor at 5.
        String str = stripNonAlphanumeric(tempString);
        if (!tempString.equals(str)) {
            businessNum.setText(str);
            businessNum.setSelection(str.length());
        }
    }

    public static String stripNonAlphanumeric(String value) {
        String str = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(value);
        // Removes every character outside ASCII letters and digits, so trim has nothing left to
        // remove. A string of only symbols yields "". value must be non-null.
        return m.replaceAll("").trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 118) {
            if (data != null) {
                ArrayList<PhotoObject> selectedList = data.getParcelableArrayListExtra("photos");
                // Only the first returned photo is used. Null data or an empty list keeps any
                // earlier selection and leaves the preview unchanged.
                if (selectedList != null && selectedList.size() > 0) {
                    businessLicense = selectedList.get(0);
                    String filePath = businessLicense.getOriginalPath();
                    // The picked file is shown from its original path via a file URI, with a
                    // placeholder until it loads.
                    Glide.with(this).load("file://" + filePath).placeholder(R.mipmap.def_community_headimg).centerCrop().into(businessProve);
                    refreshSubmitButton();
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        showDiadlogDismiss();
        ToastUtils.showToast("保存成功");
        Bundle data = new Bundle();
        data.putParcelable("Settled_Basic", settledObject);
        // readyGoThenKill opens the next step and ends this one, so back does not return to this
        // screen.
        readyGoThenKill(ChooseServeActivity.class, data);
    }

    @Override
    public void onFail(ApiClient.ErrorType errorType, String message) {
        showDiadlogDismiss();
        ToastUtils.showToast(message);
    }

}
