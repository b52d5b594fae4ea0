/*
 * Closes the update dialog when its download button is clicked, then calls onDownClick on the
 * dialog's listener if one is set.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.view.View;

/**
 * 更新对话框的下载按钮
 */
class UpdateDownloadClickListener implements View.OnClickListener {

    final UpdateVersionDialog dialog;

    UpdateDownloadClickListener(UpdateVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the download callback runs with the dialog already closed.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onDownClick();
        }
    }
}
