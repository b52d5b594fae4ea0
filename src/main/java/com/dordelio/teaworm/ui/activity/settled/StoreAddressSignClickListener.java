/*
 * Forwards a debounced click to StoreAddressActivity.onSignClick, which takes no view. The
 * DebouncingOnClickListener base invokes doClick and suppresses rapid repeat clicks.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreAddressSignClickListener extends DebouncingOnClickListener {
  final StoreAddressActivity$$ViewBinder viewBinder;
  final StoreAddressActivity activity;

  StoreAddressSignClickListener(StoreAddressActivity$$ViewBinder viewBinder, StoreAddressActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSignClick();
  }
}
