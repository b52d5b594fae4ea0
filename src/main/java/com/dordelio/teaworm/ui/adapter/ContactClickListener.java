/*
 * Reports a tap on a contact row to ContactsAdapter's listener, passing the ContactsObject and
 * position captured at bind time. If no listener is set, the tap is ignored.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.entity.ContactsObject;

class ContactClickListener implements View.OnClickListener {

    final ContactsObject contact;
    final ContactsAdapter adapter;
    final int position;

    ContactClickListener(ContactsAdapter adapter, ContactsObject contact, int position) {
        this.adapter = adapter;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(contact, position);
        }
    }
}
