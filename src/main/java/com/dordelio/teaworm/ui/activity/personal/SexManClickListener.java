/*
 * Handles the male option of the sex dialog on CompileUserActivity by writing the sex_man text
 * into compileSexTxt and closing the dialog.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.ui.view.CustomDialogSex;

class SexManClickListener implements View.OnClickListener {
    final CustomDialogSex dialog;
    final CompileUserActivity activity;

    SexManClickListener(CompileUserActivity compileUserActivity, CustomDialogSex customDialogSex) {
        this.activity = compileUserActivity;
        this.dialog = customDialogSex;
    }

    @Override
    public void onClick(View v) {
        // The comparison runs before the text is set, so save is enabled only when the choice
        // actually changes.
        if(!activity.compileSexTxt.getText().toString().equals(activity.getResources().getText(R.string.sex_man))){
            activity.saveTxt.setEnabled(true);
        }
        activity.compileSexTxt.setText(activity.getResources().getText(R.string.sex_man));
        dialog.dismiss();
    }
}
