/*
 * Debounced click handler for the store map screen that calls the activity's onSignClick, without
 * passing the clicked view.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreMapSignListener extends DebouncingOnClickListener {
  final StoreMapActivity$$ViewBinder binder;
  final StoreMapActivity activity;

  StoreMapSignListener(StoreMapActivity$$ViewBinder finder, StoreMapActivity target) {
    this.binder = finder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onSignClick();
  }
}
