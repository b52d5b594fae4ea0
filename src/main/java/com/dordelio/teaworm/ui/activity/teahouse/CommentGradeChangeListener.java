/*
 * Mirrors the grade picked on a GradeView into the activity's statTxt as a one-decimal label.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.library.widgets.GradeView;

class CommentGradeChangeListener implements GradeView.GradeViewChangeListener {
  final AddHouseCommentActivity activity;

  CommentGradeChangeListener(AddHouseCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewChange(int n) {
    // The integer grade gets a fixed .0 suffix, for example 4 becomes "4.0".
    activity.statTxt.setText(n + ".0");
  }
}
