/*
 * Handles clicks on a CustomAlertDialog button through OnNoDoubleClickListener. If a callback is
 * set, it runs onSubmitClick and then dismisses the dialog; if not, the dialog stays open.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class CustomDialogClickListener extends OnNoDoubleClickListener {

    final CustomAlertDialog dialog;

    CustomDialogClickListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (dialog.dialogInterface != null) {
            dialog.dialogInterface.onSubmitClick();
            dialog.dialog.dismiss();
        }
    }

}
