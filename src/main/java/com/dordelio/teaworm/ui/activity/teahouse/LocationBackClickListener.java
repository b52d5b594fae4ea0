/*
 * Passes a debounced back-button click, with its view, to LocationActivity.onBackClick; the
 * debouncing base ignores further clicks until the main thread re-enables it.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationBackClickListener extends DebouncingOnClickListener {
  final LocationActivity$$ViewBinder binder;

  final LocationActivity activity;

  LocationBackClickListener(LocationActivity$$ViewBinder binder, LocationActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick(view);
  }
}
