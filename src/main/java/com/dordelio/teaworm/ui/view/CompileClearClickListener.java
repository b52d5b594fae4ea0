/*
 * Relays a click on the compile dialog's clear control to its dialogInterface through
 * onClearClick; when no interface is set, the click does nothing.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class CompileClearClickListener implements View.OnClickListener {

    final CompileAlertDialog compileAlertDialog;

    CompileClearClickListener(CompileAlertDialog compileAlertDialog) {
        this.compileAlertDialog = compileAlertDialog;
    }

    @Override
    public void onClick(View v) {
        if (compileAlertDialog.dialogInterface != null) {
            compileAlertDialog.dialogInterface.onClearClick();
        }
    }
}
