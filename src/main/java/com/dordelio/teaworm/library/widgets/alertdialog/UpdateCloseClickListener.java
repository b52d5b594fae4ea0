/*
 * Closes the update dialog when its close button is clicked, then calls onCloseClick on the
 * dialog's listener if one is set.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.view.View;

/**
 * 更新对话框的关闭按钮
 */
class UpdateCloseClickListener implements View.OnClickListener {

    final UpdateVersionDialog dialog;

    UpdateCloseClickListener(UpdateVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener is called, so the callback runs with the
        // dialog already closed.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onCloseClick();
        }
    }
}
