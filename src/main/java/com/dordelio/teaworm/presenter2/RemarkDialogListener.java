/*
 * Handles the remark dialog shown after a follow: confirming saves the selected contact's
 * phone-book name as the remark for its user id, cancelling does nothing.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class RemarkDialogListener implements SelectAlertDialog.IdialogClick{
    final ContactsPresenter presenter;

    RemarkDialogListener(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSelectClick() {
        // Returns without a request when no contact or no account info is selected.
        if ((this.presenter.selectedContact == null) || (this.presenter.selectedContact.getInfo() == null)) {
            return;
        }
        this.presenter.model.setRemarkName(this.presenter.selectedContact.getInfo().getUserId(), this.presenter.selectedContact.getpName());
    }

    @Override
    public void onCacelClick() {
    }
}
