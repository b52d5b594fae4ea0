/*
 * Sorts the presenter's registered contacts in place on its own thread, then sends what 3 so the
 * handler shows them and dismisses the dialog.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Message;

class SortContactsTask implements Runnable{
    final ContactsPresenter presenter;

    SortContactsTask(ContactsPresenter contactsPresenter) {
        this.presenter = contactsPresenter;
    }

    @Override
    public void run() {
        this.presenter.sortContacts(this.presenter.registeredContacts);
        Message message = this.presenter.handler.obtainMessage();
        message.what = 3;
        this.presenter.handler.sendMessage(message);
    }
}
