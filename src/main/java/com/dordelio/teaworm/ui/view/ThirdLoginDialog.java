/*
 * Shows a full-screen blurred dialog where a user confirms the nickname and avatar from a
 * third-party login before saving. The argument constructor stores the comment, nickname and
 * avatar URL and inflates the view at once. onSaveInstanceState keeps those three strings, so
 * onCreateDialog, finding no view on a recreated instance, can restore them and inflate with the
 * activity. onCreateDialog then fills the fields, wires the text filter and the buttons, and
 * builds the AlertDialog. Save only calls the IThirdLoginClick that setClick set.
 */
package com.dordelio.teaworm.ui.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

/**
 * 第三方登录初始化信息确认
 */
public class ThirdLoginDialog extends BlurDialogFragment implements TextWatcher {
    Context context;
    Dialog dialog;
    /**
     * Set through setClick; while it is null the save button does nothing.
     */
    ThirdLoginDialog.IThirdLoginClick click;
    EditText thirdNicknameEdt;
    private View view;
    private String comment, nickName, headimg;
    private TextView thirdCommentTxt;
    private ImageView thirdDeleteImg;
    //头像
    private RoundImageView thirdHeadimgImg;
    //不了...按钮
    private Button thirdNoLoginBtn;
    //保存并登录..按钮
    private Button thirdSaveBtn;

    public ThirdLoginDialog() {

    }

    @SuppressLint("ValidFragment")
    public ThirdLoginDialog(Context context, String comment, String nickname, String headimg) {
        this.context = context;
        this.comment = comment;
        this.nickName = nickname;
        this.headimg = headimg;
        // Inflating here, with the given context, lets onCreateDialog skip inflation for this
        // instance.
        initView(context);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_third_login, null);

        thirdHeadimgImg = (RoundImageView) view.findViewById(R.id.img_third_headimg);
        thirdCommentTxt = (TextView) view.findViewById(R.id.txt_third_comment);
        thirdNicknameEdt = (EditText) view.findViewById(R.id.edt_third_nickname);
        thirdDeleteImg = (ImageView) view.findViewById(R.id.img_third_delete);
        thirdNoLoginBtn = (Button) view.findViewById(R.id.btn_third_nologin);
        thirdSaveBtn = (Button) view.findViewById(R.id.btn_third_save);
    }

    @Override
    protected float getDownScaleFactor() {
        return 5;
    }

    @Override
    protected int getBlurRadius() {
        return 5;
    }


    /**
     * Returns this so the callback can be chained onto construction.
     */
    public ThirdLoginDialog setClick(ThirdLoginDialog.IThirdLoginClick click) {
        this.click = click;
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these three strings are saved. The click callback is not saved, so a recreated
        // dialog has none until setClick is called again.
        outState.putString("comment", comment);
        outState.putString("nickName", nickName);
        outState.putString("headimg", headimg);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a BaseActivity, because its screen size sizes the window below.
        BaseActivity activity = (BaseActivity) getActivity();
        // A null view means the no-arg constructor made this instance. State then comes from
        // savedInstanceState when present, and the view is inflated here.
        if (view == null) {
            context = activity;
            if (savedInstanceState != null) {
                comment = savedInstanceState.getString("comment");
                nickName = savedInstanceState.getString("nickName");
                headimg = savedInstanceState.getString("headimg");
            }
            initView(context);
        }
        /**check nickname length**/
        if (nickName.length() > 8) {
            // Requires a non-null nickName. A name longer than 8 chars is cut to its first 8, so
            // "TeaLover123" becomes "TeaLover", with the cursor at the end. Later typing is not
            // length-capped here.
            thirdNicknameEdt.setText(nickName.substring(0, 8));
            thirdNicknameEdt.setSelection(8);
        } else {
            thirdNicknameEdt.setText(nickName);
            thirdNicknameEdt.setSelection(nickName.length());
        }
        thirdCommentTxt.setText(comment);
        Glide.with(context).load(headimg)
                .placeholder(R.mipmap.def_community_headimg)
                .centerCrop()
                .crossFade()
                .into(thirdHeadimgImg);
        // The watcher is added after the initial setText, so the prefilled nickname is not
        // filtered.
        thirdNicknameEdt.addTextChangedListener(this);
        thirdDeleteImg.setOnClickListener(new OnThirdNicknameClearListener());
        thirdNoLoginBtn.setOnClickListener(new OnThirdNoLoginListener());
        thirdSaveBtn.setOnClickListener(new OnThirdLoginSaveListener());
        dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = activity.getmScreenWidth();//宽高可设置具体大小
        params.height = activity.getmScreenHeight();
        // Plain assignment replaces any flags already on the window and leaves only dim-behind.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;    // 背景变暗
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        return dialog;
    }

    /**
     * 显示dialog
     */
    public void show() {
        // show() and dismiss() use dialog, which is null until onCreateDialog has run.
        dialog.show();
    }

    /**
     * 消失
     */
    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The save callback takes no arguments, and this getter is how the edited nickname can be
     * read.
     */
    public EditText getThirdNicknameEdt() {
        return thirdNicknameEdt;
    }

    public TextView getThirdCommentTxt() {
        return thirdCommentTxt;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field and runs it through ToastUtils.filterInput. When filtering changes
        // the text, the result replaces it with the cursor at the end. That setText re-enters this
        // method, and the equality check ends the loop once filtering leaves the text unchanged.
        String content = thirdNicknameEdt.getText().toString();
        String result = ToastUtils.filterInput(content);
        if (!content.equals(result)) {
            thirdNicknameEdt.setText(result);
            thirdNicknameEdt.setSelection(result.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Receives the save tap; the dialog does not dismiss itself on save.
     */
    public interface IThirdLoginClick {
        void thirdSaveClick();
    }

    //清空
    private class OnThirdNicknameClearListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            thirdNicknameEdt.setText("");
        }
    }

    //返回
    private class OnThirdNoLoginListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closes the dialog without notifying the callback.
            dismiss();
        }
    }

    //保存
    private class OnThirdLoginSaveListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (click != null) {
                click.thirdSaveClick();
            }
        }
    }
}
