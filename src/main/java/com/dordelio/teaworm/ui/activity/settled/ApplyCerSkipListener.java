/*
 * Debounced click handler for the certification-finished screen that calls the activity's
 * toSkipMain. Unlike several sibling listeners, it passes no view to the activity method.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCerSkipListener extends DebouncingOnClickListener {
  final ApplyCerFinishActivity$$ViewBinder binder;
  final ApplyCerFinishActivity activity;

  ApplyCerSkipListener(ApplyCerFinishActivity$$ViewBinder finder, ApplyCerFinishActivity target) {
    this.binder = finder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.toSkipMain();
  }
}
