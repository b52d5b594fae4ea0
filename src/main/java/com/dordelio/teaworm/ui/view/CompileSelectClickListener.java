/*
 * Forwards a click to the compile dialog's current callback as onSelectClick.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class CompileSelectClickListener implements View.OnClickListener {

    final CompileAlertDialog compileAlertDialog;

    CompileSelectClickListener(CompileAlertDialog compileAlertDialog) {
        this.compileAlertDialog=compileAlertDialog;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so clicks do nothing until one is set.
        if (compileAlertDialog.dialogInterface != null) {
            compileAlertDialog.dialogInterface.onSelectClick();
        }
    }
}
