/*
 * Debounced click handler that forwards a tap to LocationInfoActivity.OnNotDisplayLocation.
 * ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
 * calling doClick.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationNotDisplayClickListener extends DebouncingOnClickListener {
  final LocationInfoActivity$$ViewBinder binder;
  final LocationInfoActivity activity;

  LocationNotDisplayClickListener(LocationInfoActivity$$ViewBinder locationInfoActivity$$ViewBinder, LocationInfoActivity locationInfoActivity) {
    this.binder = locationInfoActivity$$ViewBinder;
    activity = locationInfoActivity;
  }

  @Override public void doClick(View v) {
    activity.OnNotDisplayLocation();
  }
}
