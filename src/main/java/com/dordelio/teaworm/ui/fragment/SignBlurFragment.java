/*
 * Shows the sign-in result in a full-screen dialog over a blurred background. When the activity is
 * ready, it asks SignInPresenter to sign in, and the presenter answers through signSuccess or
 * signFail. Both paths go through showSignResult. That method sets the images and text for state
 * 1, 2 or 3, saves the current formatted time under prevSignTimeKey, hides the optional anchor
 * view and posts EventCenter code 46 on the default EventBus. If the request fails, a sign-in
 * result saved earlier in shared preferences is shown as state 3 with score 0.
 */
package com.dordelio.teaworm.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.SignObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.presenter2.SignInPresenter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IsignInView;

import de.greenrobot.event.EventBus;
import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

/**
 * Implements IsignInView so that SignInPresenter can report the sign-in outcome back to this
 * dialog.
 */
public class SignBlurFragment extends BlurDialogFragment implements IsignInView {
    private SignInPresenter signPresenter;
    /**
     * Null when the no-argument constructor is used; showSignResult checks for this before hiding
     * it.
     */
    private View anchorView;// 签到原始图片，显示签到结果后隐藏
    private ImageView signImage;
    private ImageView signTypeView;//签到类型图片
    private TextView infoText;
    private ImageButton closeButton;
    /**
     * Set in onAttach and used for strings and preferences, so the callbacks that use it expect
     * the fragment to be attached.
     */
    private Activity hostActivity;
    Dialog dialog;

    /**
     * Builds the presenter with this fragment as its view; anchorView stays null here.
     */
    public SignBlurFragment() {
        // required empty constructor
        signPresenter = new SignInPresenter(this);
    }

    /**
     * Android recreates fragments through the no-argument constructor, so a recreated instance
     * loses the anchor view passed here.
     */
    @SuppressLint("ValidFragment")
    public SignBlurFragment(View view) {
        signPresenter = new SignInPresenter(this);
        this.anchorView = view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
        // 此处就可以得到创建该Fragment的activity
    }

    /**
     * Together with getBlurRadius, this value tunes the blur that the BlurDialogFragment base
     * class draws behind the dialog.
     */
    @Override
    protected float getDownScaleFactor() {
        // Allow to customize the down scale factor.
        return 5.0f;
    }

    @Override
    protected int getBlurRadius() {
        return 5;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog has looked up the image and text views that the result
        // callbacks write to. Each time the fragment reaches this point, a new sign-in request is
        // made.
        signPresenter.initialized();
        signPresenter.signIn();// 请求签到

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a BaseActivity, because the screen size comes from it; any other host
        // fails this cast.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_sign_in, null);
        dialog = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
        // An AlertDialog installs its own layout when it is first shown, so the custom content
        // view is set only after show().
        dialog.show();
        // Back presses and outside touches cannot close the dialog, so the close button is the
        // only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(v);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog window takes the full screen width and height reported by the host activity.
        params.width = baseActivity.getmScreenWidth();
        params.height = baseActivity.getmScreenHeight();
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);

        signImage = (ImageView) v.findViewById(R.id.img_sign);
        signTypeView = (ImageView) v.findViewById(R.id.sign_type_view);
        infoText = (TextView) v.findViewById(R.id.txt_info);
        closeButton = (ImageButton) v.findViewById(R.id.imgbtn_close);
        closeButton.setOnClickListener(new SignBlurDismissListener(this));
        return dialog;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public void signSuccess(SignObject signObject) {
        // The server's own sign state and score decide which result is shown.
        showSignResult(signObject, signObject.getSignState(), signObject.getScore());
    }

    /**
     * 签到请求失败时，使用本地保存的签到结果（键值为{@code PreferenceKeys#signInViewKey}）显示签到失败
     */
    @Override
    public void signFail(ApiClient.ErrorType errorType, String msg) {
        // If nothing is stored, or the stored JSON gives no object, no result is shown. The
        // network toast below can still appear.
        String signResult = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.signInViewKey, "");
        if (!CommonUtils.isEmpty(signResult)) {
            SignObject signObject = GsonTools.changeGsonToBean(signResult, SignObject.class);
            if (signObject != null) {
                showSignResult(signObject, 3, 0);
            }
        }

        // Only NETWORK errors show a toast; other error types fail silently apart from the stored
        // result.
        if (errorType == ApiClient.ErrorType.NETWORK) {
            ToastUtils.showToast(hostActivity.getString(R.string.notify_network_error));
        }
    }


    /**
     * 显示签到结果，保存本次签到时间并隐藏签到入口
     */
    private void showSignResult(SignObject signObject, int signState, int score) {
        showSignState(signState, score);
        String dateTime = CommonUtils.getFormatDesignDate();
        // This runs on the failure path as well, because signFail also calls this method.
        SharePrefUtil.saveString(hostActivity, PreferenceKeys.prevSignTimeKey, dateTime);
        if (anchorView != null) {
            anchorView.setVisibility(View.GONE);
        }

        // Code 46 is posted with no data, after the result has been shown.
        EventCenter eventCenter = new EventCenter(46);
        EventBus.getDefault().post(eventCenter);
    }

    /**
     * 显示签到状态
     */
    private void showSignState(int signState, int score) {
        signImage.setVisibility(View.VISIBLE);
        signTypeView.setVisibility(View.VISIBLE);
        // Any state other than 1, 2 or 3 leaves the layout's images and text unchanged but still
        // makes the images visible.
        if (signState == 1) {
            signImage.setImageResource(R.mipmap.popup_img_sign_success);
            signTypeView.setImageResource(R.mipmap.popup_word_sign_success);
            // A score of 10, for example, produces the success text followed by "10经验值!".
            infoText.setText(hostActivity.getString(R.string.txt_sign_sucess_info) + score + "经验值!");
        } else if (signState == 2) {
            signImage.setImageResource(R.mipmap.popup_img_sign_success);
            signTypeView.setImageResource(R.mipmap.popup_word_sign_repeat);
            infoText.setText(hostActivity.getString(R.string.txt_sign_already_info));
        } else if (signState == 3) {
            signImage.setImageResource(R.mipmap.popup_img_sign_fail);
            signTypeView.setImageResource(R.mipmap.popup_word_sign_fail);
            infoText.setText(hostActivity.getString(R.string.txt_sign_fail_info));
        }
    }
}
