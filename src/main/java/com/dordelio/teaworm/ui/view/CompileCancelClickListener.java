/*
 * Relays a click on the compile dialog's cancel control to its dialogInterface through
 * onCacnlClick; when no interface is set, the click does nothing.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class CompileCancelClickListener implements View.OnClickListener {

    final CompileAlertDialog compileAlertDialog;

    CompileCancelClickListener(CompileAlertDialog compileAlertDialog) {
        this.compileAlertDialog = compileAlertDialog;
    }

    @Override
    public void onClick(View v) {
        if (compileAlertDialog.dialogInterface != null) {
            compileAlertDialog.dialogInterface.onCacnlClick();
        }
    }
}
