/*
 * Builds a dialog with three buttons whose click handlers the caller sets; the buttons are looked
 * up once in the constructor.
 */
package com.dordelio.teaworm.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dordelio.teaworm.R;

/**
 * 性别选择弹窗:男 / 女 / 取消
 */
public class CustomDialogSex extends Dialog {
    private Button manBtn;
    private Button womenBtn;
    private Button cancelBtn;

    public CustomDialogSex(Context context) {
        super(context, R.style.dialog);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sex);
        // The lookups work only after the content view is set, so they must stay below it.
        manBtn = (Button) findViewById(R.id.btn_man);
        womenBtn = (Button) findViewById(R.id.btn_women);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
    }

    // 选择"男"
    public void setOnTakeListener(View.OnClickListener listener) {
        manBtn.setOnClickListener(listener);
    }

    // 选择"女"
    public void setOnChooseListener(View.OnClickListener listener) {
        womenBtn.setOnClickListener(listener);
    }

    /**
     * This method takes a View.OnClickListener, so it is an overload of Dialog's own
     * setOnCancelListener; it wires only the cancel button and has no effect on back or
     * outside-touch cancels.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }
}
