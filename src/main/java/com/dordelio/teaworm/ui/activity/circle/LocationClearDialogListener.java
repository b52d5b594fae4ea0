/*
 * Handles the two buttons of a SelectAlertDialog for LocationInfoActivity: cancel does nothing
 * here, and select passes an empty string to returnLocation.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class LocationClearDialogListener implements SelectAlertDialog.IdialogClick {
    private final LocationInfoActivity activity;

    LocationClearDialogListener(LocationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacelClick() {

    }

    @Override
    public void onSelectClick() {
        activity.returnLocation("");
    }
}
