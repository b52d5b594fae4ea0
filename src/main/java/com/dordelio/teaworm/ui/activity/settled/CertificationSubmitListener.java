/*
 * Debounced click handler for the certification data screen: once the debouncing base class lets a
 * click through, it passes the clicked view to the activity's toSubmit.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CertificationSubmitListener extends DebouncingOnClickListener {
  final CertificationDataActivity$$ViewBinder binder;
  final CertificationDataActivity activity;

  CertificationSubmitListener(CertificationDataActivity$$ViewBinder finder, CertificationDataActivity target) {
    this.binder = finder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.toSubmit(view);
  }
}
