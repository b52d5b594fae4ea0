/*
 * Wraps an AlertDialog around a custom layout with a title, an edit field, a clear image and
 * cancel and confirm buttons. The dialog is created and shown in the constructor, and chained
 * setters then fill in its texts. The three click listeners are given this object and can read
 * dialogInterface, which is null until setDialogInterface is called. Callers can also reach the
 * edit field, confirm button and clear image directly.
 */
package com.dordelio.teaworm.ui.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;

public class CompileAlertDialog {
    IdialogClick dialogInterface = null;
    private Context context;
    private Dialog dialog;
    private TextView dialogTitle;
    private EditText compileEdt;
    private Button cancelBtn;
    private Button confirmBtn;
    private ImageView clearImg;

    /**
     * Width is the full width the dialog may use; a fixed margin is taken off each side.
     */
    public CompileAlertDialog(Context context, int width) {
        this.context = context;
        setDialogView(width);
    }

    /**
     * Builds the views and shows the dialog at once, so the dialog is already on screen when the
     * constructor returns.
     */
    private void setDialogView(int width) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_dialog_compile, null);
        dialogTitle = (TextView) view.findViewById(R.id.txt_title);
        compileEdt = (EditText) view.findViewById(R.id.compile);
        cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        confirmBtn = (Button) view.findViewById(R.id.btn_confirm);
        clearImg = (ImageView) view.findViewById(R.id.clear);
        clearImg.setOnClickListener(new CompileClearClickListener(this));
        cancelBtn.setOnClickListener(new CompileCancelClickListener(this));
        confirmBtn.setOnClickListener(new CompileSelectClickListener(this));
        // The layout goes into the window after show() rather than through a builder view, and the
        // attributes are changed on the window of the dialog that is already showing.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Subtracts dimen_30 twice as side margins; for example, a width of 1080 with dimen_30 at
        // 45 px gives 990.
        params.width = width - context.getResources().getDimensionPixelOffset(R.dimen.dimen_30) * 2;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Assigning rather than or-ing replaces any existing window flags with the dim flag alone,
        // and dimAmount 0.5 sets how much the dim darkens.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
    }

    public CompileAlertDialog setDialogInterface(
            IdialogClick dialogInterface) {
        this.dialogInterface = dialogInterface;
        return this;
    }

    /**
     * Each setter returns this so calls can be chained after the constructor.
     */
    public CompileAlertDialog setDialogTitle(String title) {
        dialogTitle.setText(title);
        return this;
    }

    public CompileAlertDialog setEdtHint(String text) {
        compileEdt.setHint(text);
        return this;
    }

    public CompileAlertDialog setEdtText(String text) {
        compileEdt.setText(text);
        return this;
    }

    public CompileAlertDialog setCancle(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public CompileAlertDialog setConfirm(String text) {
        confirmBtn.setText(text);
        return this;
    }

    /**
     * The constructor has already shown the dialog, so this is needed only to show it again after
     * dismiss.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public EditText getCompileEdt() {
        return compileEdt;
    }

    public Button getConfirmBtn() {
        return confirmBtn;
    }

    public ImageView getClearImg() {
        return clearImg;
    }

    /**
     * Length must lie within the current text, which is set through setEdtText first.
     */
    public CompileAlertDialog setSelection(int length) {
        compileEdt.setSelection(length);
        return this;
    }

    public interface IdialogClick {
        public void onClearClick();
        public void onCacnlClick();
        public void onSelectClick();
    }
}
