/*
 * Debounced click handler for the store address screen that calls the activity's onBackClick,
 * without passing the clicked view.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreAddressBackListener extends DebouncingOnClickListener {
  final StoreAddressActivity$$ViewBinder binder;
  final StoreAddressActivity activity;

  StoreAddressBackListener(StoreAddressActivity$$ViewBinder finder, StoreAddressActivity target) {
    this.binder = finder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
