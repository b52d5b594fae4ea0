/*
 * Relays a click on the settled tel dialog's tel clear control to its dialogInterface's
 * onClearTelClick; nothing happens when no interface is set.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class SettledTelClearClickListener implements View.OnClickListener {

    final SettledTelDialog settledTelDialog;

    SettledTelClearClickListener(SettledTelDialog settledTelDialog) {
        this.settledTelDialog = settledTelDialog;
    }

    @Override
    public void onClick(View v) {
        if (settledTelDialog.dialogInterface != null) {
            settledTelDialog.dialogInterface.onClearTelClick();
        }
    }
}
