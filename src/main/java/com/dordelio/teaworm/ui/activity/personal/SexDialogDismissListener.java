/*
 * Closes the given CustomDialogSex when its view is clicked. It also holds the
 * CompileUserActivity, but onClick touches only the dialog.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import com.dordelio.teaworm.ui.view.CustomDialogSex;

class SexDialogDismissListener implements View.OnClickListener {
    final CompileUserActivity activity;
    final CustomDialogSex sexDialog;

    SexDialogDismissListener(CompileUserActivity activity, CustomDialogSex sexDialog) {
        this.activity = activity;
        this.sexDialog = sexDialog;
    }

    @Override
    public void onClick(View v) {
        sexDialog.dismiss();
    }
}
