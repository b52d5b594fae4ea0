/*
 * Debounced click handler that forwards a tap to LocationInfoActivity.onSubmitClick. The
 * ButterKnife base class filters out rapid repeat clicks before doClick runs.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationSubmitClickListener extends DebouncingOnClickListener {
  final LocationInfoActivity$$ViewBinder binder;
  final LocationInfoActivity activity;

  LocationSubmitClickListener(LocationInfoActivity$$ViewBinder locationInfoActivity$$ViewBinder, LocationInfoActivity locationInfoActivity) {
    this.binder = locationInfoActivity$$ViewBinder;
    activity = locationInfoActivity;
  }

  @Override public void doClick(View v) {
    activity.onSubmitClick();
  }
}
