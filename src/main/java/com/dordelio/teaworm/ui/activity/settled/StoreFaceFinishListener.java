/*
 * Debounced click handler on the store-face screen that passes the clicked view to the activity's
 * toFinish method.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreFaceFinishListener extends DebouncingOnClickListener {
  final StoreFaceActivity$$ViewBinder binder;
  final StoreFaceActivity activity;

  StoreFaceFinishListener(StoreFaceActivity$$ViewBinder finder, StoreFaceActivity target) {
    this.binder = finder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.toFinish(view);
  }
}
