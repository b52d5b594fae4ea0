/*
 * Handles the cancel, confirm and clear buttons of a text-editing dialog on CompileUserActivity.
 * It reads the activity's editText and writes the confirmed text into inputView. A nickname dialog
 * is recognized by its hint text, and for that dialog an empty nickname is refused.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.widget.TextView;

import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.view.CompileAlertDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class CompileTextDialogListener implements CompileAlertDialog.IdialogClick{

    final String initialText;
    final String hintText;
    final CompileAlertDialog dialog;
    final TextView inputView;
    final CompileUserActivity activity;

    CompileTextDialogListener(CompileUserActivity activity, String initialText, String hintText, CompileAlertDialog dialog, TextView inputView) {
        this.activity = activity;
        this.initialText = initialText;
        this.hintText = hintText;
        this.dialog = dialog;
        this.inputView = inputView;
    }


    //取消
    @Override
    public void onCacnlClick() {
        // Cancel is blocked only when there was no nickname to begin with and the field is still
        // empty, so the user cannot leave the nickname unset.
        if(CommonUtils.isEmpty(initialText) && hintText.equals("请输入您的昵称") && CommonUtils.isEmpty(activity.editText.getText().toString())){
            ToastUtils.showToast("请输入昵称");
            return;
        }
        dialog.dismiss();
    }

    //确定
    @Override
    public void onSelectClick() {
        String inputTxt = activity.editText.getText().toString();
        if(hintText.equals("请输入您的昵称") && CommonUtils.isEmpty(inputTxt)){
            ToastUtils.showToast("请输入昵称");
            return;
        }

        inputView.setText(inputTxt);
        // Save is enabled only on a real change, so confirming unchanged text leaves the button as
        // it was.
        if (!inputTxt.equals(initialText)) {
            activity.saveTxt.setEnabled(true);
        }
        dialog.dismiss();
    }

    //清空
    @Override
    public void onClearClick() {
        activity.editText.setText("");
    }
}
