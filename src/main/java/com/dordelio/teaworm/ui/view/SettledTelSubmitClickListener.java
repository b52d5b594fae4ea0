/*
 * Relays a click on the settled tel dialog's submit control to its dialogInterface's
 * onSubmitClick; nothing happens when no interface is set.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class SettledTelSubmitClickListener implements View.OnClickListener {

    final SettledTelDialog settledTelDialog;

    SettledTelSubmitClickListener(SettledTelDialog settledTelDialog) {
        this.settledTelDialog = settledTelDialog;
    }

    @Override
    public void onClick(View v) {
        if (settledTelDialog.dialogInterface != null) {
            settledTelDialog.dialogInterface.onSubmitClick();
        }
    }
}
