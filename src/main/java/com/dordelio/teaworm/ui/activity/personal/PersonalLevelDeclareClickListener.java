/*
 * Sends clicks on the level-declare control to PersonalLevelActivity.toLevelDeclare; the
 * ButterKnife debouncing base class drops rapid repeat clicks first.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalLevelDeclareClickListener extends DebouncingOnClickListener {
  final PersonalLevelActivity$$ViewBinder binder;
  final PersonalLevelActivity activity;

  PersonalLevelDeclareClickListener(PersonalLevelActivity$$ViewBinder binder,
      PersonalLevelActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is passed on, so the activity can tell which control fired.
   */
  @Override
  public void doClick(View view) {
    activity.toLevelDeclare(view);
  }
}
