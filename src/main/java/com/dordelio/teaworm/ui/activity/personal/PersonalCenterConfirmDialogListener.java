/*
 * Handles the confirm dialog on the personal center screen. Confirming calls changeFocus with the
 * screen's uid and 0, the same unfollow call PersonalCenterDialogCallback makes. Cancelling does
 * nothing.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class PersonalCenterConfirmDialogListener implements SelectAlertDialog.IdialogClick {
    final PersonalCenterActivity activity;

    PersonalCenterConfirmDialogListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectClick() {
        activity.deletePresenter.changeFocus(activity.uid, 0);
    }

    @Override
    public void onCacelClick() {

    }
}
