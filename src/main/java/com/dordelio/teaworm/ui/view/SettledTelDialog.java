/*
 * Builds and shows a dialog for submitting two contact numbers, a tel row and a phone row, each
 * with tip text, an edit field and a clear image. The constructor inflates the layout and shows
 * the dialog at once. Each button click is forwarded to an optional IDilaogClick callback. Text
 * watchers reveal a row's tips on edit and rewrite its field through ToastUtils.filterInput.
 * Getters expose the views, so the caller does the actual clearing, reading and submitting.
 */
package com.dordelio.teaworm.ui.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.utils.ToastUtils;

/**
 * 联系方式提交
 */
public class SettledTelDialog {
    /**
     * Used both to inflate the layout and to resolve the dimension that narrows the dialog width.
     */
    private Context context;
    private Dialog dialog;
    //话筒图片(删除按钮)
    private ImageView telclearImg, phoneclearImg;
    //电话提示文字
    TextView telTips, phoneTips;
    //电话编辑栏
    private EditText telcompileEdt, phonecompileEdt;
    //提示
    private TextView hints;
    //提交
    private Button okBtn;
    //关闭
    private ImageButton close;

    /**
     * Optional callback; while it is null, every button click is silently ignored.
     */
    IDilaogClick dialogInterface = null;

    /**
     * width is the full available width in pixels. The dialog is already visible when the
     * constructor returns, with no show() call needed.
     */
    public SettledTelDialog(Context contexts, int width) {
        this.context = contexts;
        setDialogView(width);
    }

    private void setDialogView(int width) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_settled_tel, null);
        telTips = (TextView) view.findViewById(R.id.txt_tel_tips);
        // Tips start hidden and only appear once the matching field's text changes.
        telTips.setVisibility(View.GONE);
        telcompileEdt = (EditText) view.findViewById(R.id.edt_tel_compile);
        telclearImg = (ImageView) view.findViewById(R.id.img_tel_clear);

        phoneTips = (TextView) view.findViewById(R.id.txt_phone_tips);
        phoneTips.setVisibility(View.GONE);
        phonecompileEdt = (EditText) view.findViewById(R.id.edt_phone_compile);
        phoneclearImg = (ImageView) view.findViewById(R.id.img_phone_clear);

        hints = (TextView) view.findViewById(R.id.txt_settled_hints);

        okBtn = (Button) view.findViewById(R.id.btn_settled_ok);
        close = (ImageButton) view.findViewById(R.id.ibtn_dialog_coloe);

        // The listeners read dialogInterface at click time, so a callback set after construction
        // still receives clicks.
        telclearImg.setOnClickListener(new OnClearTelClickListener());
        phoneclearImg.setOnClickListener(new OnClearPhoneClickListener());
        close.setOnClickListener(new OnCloseButtonClickListener());
        okBtn.setOnClickListener(new OnSubmitButtonClickListener());
        telcompileEdt.addTextChangedListener(new TelTextWatcher());
        phonecompileEdt.addTextChangedListener(new PhoneTextWatcher());

        //创建对话框
        this.dialog = new AlertDialog.Builder(context).create();
        // show() comes before setContentView because AlertDialog installs its own content on first
        // show, which would replace a view set earlier.
        this.dialog.show();
        //填充对话框的布局
        Window window = dialog.getWindow();
        window.setContentView(view);

        WindowManager.LayoutParams params = window.getAttributes();
        // Transparent window background lets the inflated layout's own background define the
        // visible shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Leaves a dimen_30 margin on each side: for example, width 1080 with dimen_30 at 45px
        // gives 1080 - 90 = 990.
        params.width = width - context.getResources().getDimensionPixelOffset(R.dimen.dimen_30) * 2;
        // Asks for the soft keyboard to be shown whenever the window gets focus, so input can
        // start right away.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Plain assignment replaces every existing window flag with just FLAG_DIM_BEHIND.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;    // 背景变暗
        params.dimAmount = 0.5f;    // 背景变暗程度
        window.setAttributes(params);
    }

    /**
     * set ClickListener interface
     */
    public SettledTelDialog setDialogInterface(IDilaogClick dialogInterface) {
        this.dialogInterface = dialogInterface;
        return this;
    }

    /**
     * Dialog click listener
     *
     */
    public interface IDilaogClick {
        void onClearTelClick();

        void onClearPhoneClick();

        void onCloseClick();

        void onSubmitClick();
    }

    //清空电话按钮
    private class OnClearTelClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (dialogInterface != null)
                dialogInterface.onClearTelClick();
        }
    }

    //清空手机按钮
    private class OnClearPhoneClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (dialogInterface != null)
                dialogInterface.onClearPhoneClick();
        }
    }

    //关闭按钮
    private class OnCloseButtonClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (dialogInterface != null)
                dialogInterface.onCloseClick();
        }
    }

    //提交按钮
    private class OnSubmitButtonClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (dialogInterface != null)
                dialogInterface.onSubmitClick();
        }
    }

    private class TelTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on any change, including deletions and programmatic setText, and nothing in
            // this class hides the tips again.
            telTips.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // If filtering changed the text, setText re-enters this watcher; the loop ends once
            // filterInput returns its input unchanged.
            String result = ToastUtils.filterInput(content);
            if (!content.equals(result)) {
                telcompileEdt.setText(result);
                // setText moves the cursor to the start, so it is put back at the end of the
                // filtered text.
                telcompileEdt.setSelection(result.length());
            }
        }
    }

    private class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same behaviour as the tel watcher, applied to the phone row's tips.
            phoneTips.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            String result = ToastUtils.filterInput(content);
            if (!content.equals(result)) {
                // Same re-entry as the tel field: the nested pass sees filtered text and stops
                // when filterInput leaves it unchanged.
                phonecompileEdt.setText(result);
                phonecompileEdt.setSelection(result.length());
            }
        }
    }

    /**
     * Set text color
     *
     * @param v     The target
     * @param color The color to set
     */
    public void setTextColor(TextView v, int color) {
        // A null view is ignored rather than throwing.
        if (v != null)
            v.setTextColor(color);
    }

    /**
     * 显示dialog
     */
    public void show() {
        // The constructor already shows the dialog, so this is mainly for showing it again after
        // dismiss().
        if (dialog != null)
            dialog.show();
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * dialog.findViewById().
     */
    public TextView getTelTips() {
        // Views are looked up once in the constructor; callers use these to clear fields, read
        // numbers and set hint text.
        return telTips;
    }

    public EditText getTelCompileEdt() {
        return telcompileEdt;
    }

    public ImageView getTelClearImg() {
        return telclearImg;
    }

    public TextView getPhoneTips() {
        return phoneTips;
    }

    public EditText getPhonecompileEdt() {
        return phonecompileEdt;
    }

    public ImageView getPhoneclearImg() {
        return phoneclearImg;
    }

    public TextView getTextViewHints() {
        return hints;
    }

    public Button getSubmitBtn() {
        return okBtn;
    }
}
