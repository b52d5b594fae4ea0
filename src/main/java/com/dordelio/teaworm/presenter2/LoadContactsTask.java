/*
 * Runs ContactsPresenter.loadPhoneContacts on the thread it is started on, which initialized
 * creates.
 */
package com.dordelio.teaworm.presenter2;

class LoadContactsTask implements Runnable{
    final ContactsPresenter presenter;

    LoadContactsTask(ContactsPresenter contactsPresenter) {
        this.presenter = contactsPresenter;
    }

    @Override
    public void run() {
        this.presenter.loadPhoneContacts();
    }
}
