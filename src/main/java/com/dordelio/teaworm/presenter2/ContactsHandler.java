/*
 * Turns messages from the contact-loading threads into view updates on the handler's thread: what
 * 1 with arg1 1 dismisses the dialog, what 3 shows the sorted registered contacts and dismisses
 * it, and what 2 reports denied permission.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Handler;
import android.os.Message;

class ContactsHandler extends Handler{
    final ContactsPresenter presenter;

    ContactsHandler(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (msg.arg1 == 1)
                    this.presenter.view.showDiadlogDismiss();
                break;
            case 3:
                this.presenter.view.showContacts(this.presenter.registeredContacts);
                this.presenter.view.showDiadlogDismiss();
                break;
            case 2:
                this.presenter.view.showPermissionDenied();
        }
    }
}
