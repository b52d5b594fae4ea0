/*
 * Relays a click on the settled tel dialog's close control to its dialogInterface's onCloseClick;
 * nothing happens when no interface is set.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class SettledTelCloseClickListener implements View.OnClickListener {

    final SettledTelDialog settledTelDialog;

    SettledTelCloseClickListener(SettledTelDialog settledTelDialog) {
        this.settledTelDialog = settledTelDialog;
    }

    @Override
    public void onClick(View v) {
        if (settledTelDialog.dialogInterface != null) {
            settledTelDialog.dialogInterface.onCloseClick();
        }
    }
}
