/*
 * Scrolls the contacts list to the first entry under the letter the user is touching on the side
 * SlideBar. The adapter maps the letter to a list position.
 */
package com.dordelio.teaworm.ui.activity.message;

import com.dordelio.teaworm.library.widgets.SlideBar;

class ContactsLetterChangedListener implements SlideBar.OnTouchingLetterChangedListener {
  final ContactsActivity activity;

  ContactsLetterChangedListener(ContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTouchingLetterChanged(String s) {
  //该字母首次出现的位置
    int position = activity.adapter.getPositionForSection(s.charAt(0));
    // The adapter returns -1 when no entry falls under the letter. In that case the list is left
    // where it is, so touching a letter with no contacts does nothing.
    if(position != -1){
      activity.sortListView.setSelection(position);
    }
  }
}
