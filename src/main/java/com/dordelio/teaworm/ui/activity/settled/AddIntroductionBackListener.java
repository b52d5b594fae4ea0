/*
 * Debounced click handler for the add-introduction screen: once the debouncing base class lets a
 * click through, it passes the clicked view to the activity's toFinish method.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddIntroductionBackListener extends DebouncingOnClickListener {
  final AddIntroductionActivity$$ViewBinder binder;
  final AddIntroductionActivity activity;

  AddIntroductionBackListener(AddIntroductionActivity$$ViewBinder finder, AddIntroductionActivity target) {
    this.binder = finder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.toFinish(view);
  }
}
