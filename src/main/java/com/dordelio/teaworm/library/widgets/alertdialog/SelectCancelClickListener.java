/*
 * Handles btn_cancel clicks of a SelectAlertDialog. Only when a callback is set does it dismiss
 * and then call onCacelClick, or onSelectClick when isTrue is false. Without a callback the dialog
 * stays open.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class SelectCancelClickListener extends OnNoDoubleClickListener {

    final SelectAlertDialog dialog;

    final boolean isTrue;

    SelectCancelClickListener(SelectAlertDialog dialog, boolean isTrue) {
        this.dialog = dialog;
        this.isTrue = isTrue;
    }

    @Override
    public void onNoDoubleClick(View v) {

        if (dialog.dialogInterface != null) {
            dialog.dialog.dismiss();
            if (isTrue) {
                dialog.dialogInterface.onCacelClick();
            } else {
                dialog.dialogInterface.onSelectClick();
            }
        }
    }

}
