/*
 * Routes a tap on the contacts screen's back control to ContactsActivity.onBackClick.
 * ButterKnife's DebouncingOnClickListener ignores a tap that comes too soon after the one before
 * it.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsBackClickListener extends DebouncingOnClickListener {
  final ContactsActivity$$ViewBinder binder;
  final ContactsActivity activity;

  ContactsBackClickListener(ContactsActivity$$ViewBinder binder, ContactsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
