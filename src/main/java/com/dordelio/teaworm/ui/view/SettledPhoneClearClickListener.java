/*
 * Relays a click on the settled tel dialog's phone clear control to its dialogInterface's
 * onClearPhoneClick; nothing happens when no interface is set.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class SettledPhoneClearClickListener implements View.OnClickListener {

    final SettledTelDialog settledTelDialog;

    SettledPhoneClearClickListener(SettledTelDialog settledTelDialog) {
        this.settledTelDialog = settledTelDialog;
    }

    @Override
    public void onClick(View v) {
        if (settledTelDialog.dialogInterface != null) {
            settledTelDialog.dialogInterface.onClearPhoneClick();
        }
    }
}
