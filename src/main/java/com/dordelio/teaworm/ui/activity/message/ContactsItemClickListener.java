/*
 * Turns a tap on a contacts-list row into a contact selection: it shows the activity's loading
 * dialog, then hands the tapped ContactsObject to the presenter.
 */
package com.dordelio.teaworm.ui.activity.message;

import com.dordelio.teaworm.entity.ContactsObject;
import com.dordelio.teaworm.ui.adapter.ContactsAdapter;

class ContactsItemClickListener implements ContactsAdapter.ContactsItemListener {
  final ContactsActivity activity;

  ContactsItemClickListener(ContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(ContactsObject object, int position) {
    // The dialog goes up before the presenter call, so it is already showing while the selection
    // is handled.
    activity.showDialogLoading("",false);
    activity.presenter.selectContact(object);
  }
}
