/*
 * Shows a sign-in result dialog and starts the sign-in itself. The constructor builds and shows
 * the dialog, then creates a SignInPresenter with this view and calls initialized and signIn. The
 * presenter reports back through signSuccess or signFail, and both paths feed showData. showData
 * fills the status and info text, loads the object's image, records today's date as the last sign
 * time and hides an optional click view. On failure, the content comes from a cached SignObject in
 * preferences, shown as the failed state.
 */
package com.dordelio.teaworm.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.presenter2.SignInPresenter;
import com.dordelio.teaworm.entity.SignObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IsignInView;

public class SignInView implements IsignInView {
    private Context mContext;
    private View clickView;
    private AlertDialog dialog;
    private ImageView adImg;
    private TextView statusTxt, infoTxt;
    /**
     * Governs both back-key cancel and touch-outside cancel, fixed at construction.
     */
    private boolean isCancel;
    /**
     * Holds the last object passed to showData and stays null until a result arrives.
     */
    private SignObject signObject;

    public SignInView(Context context, boolean iscancel, int width) {
        this.mContext = context;
        this.isCancel = iscancel;
        // Views are created before the presenter starts, so its callbacks always find statusTxt,
        // infoTxt and adImg set.
        initView(width);
        SignInPresenter signPresenter = new SignInPresenter(this);
        signPresenter.initialized();
        signPresenter.signIn();
    }

    private void initView(int width) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_sign_in, null);
        adImg = (ImageView) view.findViewById(R.id.img_sign);
        statusTxt = (TextView) view.findViewById(R.id.txt_sign_status);
        infoTxt = (TextView) view.findViewById(R.id.txt_info);
        dialog = new AlertDialog.Builder(mContext, R.style.dialog).create();
        dialog.show();
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Leaves a dimen_60 margin on each side: for example, width 1080 with dimen_60 at 90px
        // gives 1080 - 180 = 900.
        params.width = width - mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_60) * 2;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Only a result arriving after this call hides the given view; if showData already ran, the
     * view stays visible.
     */
    public void show(View view) {
        dialog.show();
        clickView = view;
    }

    @Override
    public void signSuccess(SignObject _signObject) {
        // The server's sign state is used directly as the setInfo type; a value other than 1, 2 or
        // 3 leaves both texts as they are.
        showData(_signObject, _signObject.getSignState(), _signObject.getScore());
    }

    @Override
    public void signFail(ApiClient.ErrorType errorType, String message) {
        // With no cached JSON, the default is an empty string and nothing is shown beyond the
        // possible toast.
        String signInViewJson = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.signInViewKey, "");
        if (!CommonUtils.isEmpty(signInViewJson)) {
            SignObject _signObject = GsonTools.changeGsonToBean(signInViewJson, SignObject.class);
            if (_signObject != null) {
                // The cached object supplies the image, while type 3 forces the failure texts;
                // score 0 is unused for that type.
                showData(_signObject, 3, 0);
            }
        }
        // Only network errors produce a toast; other error types and the message argument are not
        // shown.
        if (errorType == ApiClient.ErrorType.NETWORK) {
            ToastUtils.showToast(mContext.getString(R.string.notify_network_error));
        }
    }

    private void showData(SignObject _signObject, int type, int score) {
        this.signObject = _signObject;
        setInfo(type, score);
        String today = CommonUtils.getFormatDesignDate();
        //记录签到时间
        SharePrefUtil.saveString(mContext, PreferenceKeys.prevSignTimeKey, today);
        if (clickView != null) {
            clickView.setVisibility(View.GONE);
        }
        Glide.with(mContext)
                .load(ImageParameterUtil.getSign(signObject.getImg()))
                .into(adImg);
        adImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    // 1: 签到成功, 2: 已签到, 3: 签到失败
    private void setInfo(int type, int score) {
        if (type == 1) {
            statusTxt.setText(mContext.getString(R.string.txt_sign_success));
            infoTxt.setText(mContext.getString(R.string.txt_sign_sucess_info) + score + "!");
        } else if (type == 2) {
            statusTxt.setText(mContext.getString(R.string.txt_sign_already));
            infoTxt.setText(mContext.getString(R.string.txt_sign_already_info));
        } else if (type == 3) {
            statusTxt.setText(mContext.getString(R.string.txt_sign_fail));
            infoTxt.setText(mContext.getString(R.string.txt_sign_fail_info));
        }
    }

    /**
     * Opens the ad for the stored signObject, which is null until showData has run.
     */
    private void showAdDetail() {
        ToastUtils.openAd(mContext, signObject);
    }
}
