/*
 * Jumps the sorted city list to the first entry of the letter touched on the SlideBar.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.library.widgets.SlideBar;

class LocationLetterTouchListener implements SlideBar.OnTouchingLetterChangedListener {
  final LocationActivity activity;

  LocationLetterTouchListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTouchingLetterChanged(String s) {
    //该字母首次出现的位置
    int position = activity.cityAdapter.getPositionForSection(s.charAt(0));
    // Only the first character of s is used, so s must be non-empty; -1 means no entry starts with
    // that letter, and the list then stays where it is.
    if (position != -1) {
      activity.sortListView.setSelection(position);
    }
  }
}
