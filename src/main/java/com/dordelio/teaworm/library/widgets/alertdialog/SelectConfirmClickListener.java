/*
 * Handles btn_select clicks of a SelectAlertDialog. It calls onSelectClick, or onCacelClick when
 * isTrue is false, before dismissing. Unlike the cancel-side listener, it dismisses even when no
 * callback is set.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class SelectConfirmClickListener extends OnNoDoubleClickListener {

    final SelectAlertDialog dialog;

    final boolean isTrue;

    SelectConfirmClickListener(SelectAlertDialog dialog, boolean isTrue) {
        this.dialog = dialog;
        this.isTrue = isTrue;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (dialog.dialogInterface != null) {
            if (isTrue) {
                dialog.dialogInterface.onSelectClick();
            } else {
                dialog.dialogInterface.onCacelClick();
            }
        }
        dialog.dialog.dismiss();
    }

}
