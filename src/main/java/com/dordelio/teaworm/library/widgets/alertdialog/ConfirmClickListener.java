/*
 * Click handler for a ConfirmDialog button: it closes the dialog first, then passes the click to
 * the dialog's listener if one is set.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (null != dialog.listener) {
            dialog.listener.onClick(v);
        }
    }

}
