/*
 * Closes the owning MoreAlertDialog when its cancel button is clicked, without calling the item
 * callback.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.view.View;

class MoreDialogCancelListener implements View.OnClickListener {

    final MoreAlertDialog dialog;

    MoreDialogCancelListener(MoreAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }

}
