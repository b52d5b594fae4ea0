/*
 * Sends a debounced click on the navigation button to MapActivity.onNavigationClick; the view
 * argument is dropped because that handler takes no parameters.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapNavigationClickListener extends DebouncingOnClickListener {
  final MapActivity$$ViewBinder binder;

  final MapActivity activity;

  MapNavigationClickListener(MapActivity$$ViewBinder binder, MapActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onNavigationClick();
  }
}
