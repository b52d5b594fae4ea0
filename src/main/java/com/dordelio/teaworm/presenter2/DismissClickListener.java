/*
 * Click handler that closes the ConfirmDialog it was built with and does nothing else.
 */
package com.dordelio.teaworm.presenter2;

import android.view.View;

import com.dordelio.teaworm.library.widgets.alertdialog.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {
    final NearbyPresenter presenter;
    final ConfirmDialog dialog;

    DismissClickListener(NearbyPresenter presenter, ConfirmDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
