/*
 * Sends clicks on the finish control to PersonalLevelActivity.toFinish; the ButterKnife debouncing
 * base class drops rapid repeat clicks before doClick runs.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalLevelFinishClickListener extends DebouncingOnClickListener {
  final PersonalLevelActivity$$ViewBinder binder;
  final PersonalLevelActivity activity;

  PersonalLevelFinishClickListener(PersonalLevelActivity$$ViewBinder binder,
      PersonalLevelActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is passed through unchanged to toFinish.
   */
  @Override
  public void doClick(View view) {
    activity.toFinish(view);
  }
}
