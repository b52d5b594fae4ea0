/*
 * Collects an enterprise certification: the full company name, a phone number, and a proof picture
 * chosen through PhotoSelectActivity. toGetProve opens the picker, and onActivityResult stores the
 * chosen path and previews the image. toSubmit checks the three inputs in order and sends them
 * through OfficialCerPresenter, with the picture Base64-encoded. The presenter answers through
 * onSuccess, which posts event code 26 and closes the screen, or through onFail.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.FileUtil;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.presenter2.OfficialCerPresenter;
import com.dordelio.teaworm.ui.activity.circle.PhotoSelectActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IOfficialCerView;

import java.util.ArrayList;

public class OfficialCertificationActivity extends BaseActivity implements IOfficialCerView {

    private OfficialCerPresenter certPresenter;
    @Bind(R.id.text_title)
    protected TextView titleTxt;
    @Bind(R.id.edt_official_name)
    protected EditText officialName;
    @Bind(R.id.edt_official_tel)
    protected EditText officialTel;
    @Bind(R.id.img_business_prove)
    protected RoundImageView businessProve;
    /**
     * Set only by a photo picker result. Submission is refused while it is empty.
     */
    private String picPath;

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_teaCard_top);
    }

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText("企业认证");

        certPresenter = new OfficialCerPresenter(this);
    }


    @OnClick(R.id.imgbtn_back)
    protected void toFinish() {
        if (!CommonUtils.isFastDoubleClick())
            finish();
    }

    @OnClick(R.id.img_business_prove)
    protected void toGetProve(View view) {
        Bundle bundle = new Bundle();
        // The picker is asked for a single photo in single-select mode. Its result comes back to
        // onActivityResult under REQUEST_PHOTOSELECT.
        bundle.putInt("selectNumber", 1);
        bundle.putBoolean("singleModel", true);
        readyGoForResult(PhotoSelectActivity.class, REQUEST_PHOTOSELECT, bundle);
    }

    @OnClick(R.id.btn_official_submit)
    protected void toSubmit(View view) {
        // msg stays empty when all checks pass. Only the first failing check's message is shown.
        String msg = "";
        String name = officialName.getText().toString();
        String phon = officialTel.getText().toString();
        if (CommonUtils.isEmpty(name)) {
            msg = "请输入企业全称";
        } else if (!(ToastUtils.isValidMobile(phon) || ToastUtils.isValidLandline(phon)) || CommonUtils.isEmpty(phon)) {
            msg = "请输入正确的电话号码";
        } else if (CommonUtils.isEmpty(picPath)) {
            msg = "请输入营业执照或相关证明";
        } else {
            showDialogLoading("", true);
            // The picture file is read and Base64-encoded only at submit time, from whatever path
            // was last chosen.
            certPresenter.submitCertification(name, phon, FileUtil.getPicBase64(picPath));
        }
        if (!CommonUtils.isEmpty(msg))
            ToastUtils.show(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_official_cer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoObject object = null;
        // Only the first returned photo is used. A missing intent or an empty list leaves object
        // null, and the current picture is kept.
        if (data != null) {
            ArrayList<PhotoObject> photos = data.getParcelableArrayListExtra("photos");
            if (photos != null && photos.size() > 0) {
                object = photos.get(0);
            }
        }
        // The request and result codes are ANDed. With RESULT_OK (-1, every bit set), 0x0076 & -1
        // gives 0x0076 and the case matches. With RESULT_CANCELED (0) the result is 0 and nothing
        // runs.
        switch (requestCode & resultCode) {
            case REQUEST_PHOTOSELECT:
                if (object != null) {
                    picPath = object.getOriginalPath();
                    // The preview loads the local file with a placeholder image and is
                    // center-cropped into the proof view.
                    com.bumptech.glide.Glide.with(this).load("file://" + picPath).placeholder(R.mipmap.def_community_headimg).centerCrop().into(businessProve);
                }
                break;
        }
    }


    @Override
    public void onSuccess() {
        showDiadlogDismiss();
        ToastUtils.show("信息已经上传，请等待审核!");
        // Event code 26 is posted before finish so that other screens can react to the submission.
        de.greenrobot.event.EventBus.getDefault().post(new EventCenter(26));
        finish();
    }

    @Override
    public void onFail(ApiClient.ErrorType object, String info) {
        showDiadlogDismiss();
        ToastUtils.show(info);
    }

    /**
     * Request code that links toGetProve's picker launch to the branch in onActivityResult.
     */
    private static final int REQUEST_PHOTOSELECT = 0x0076;

}
