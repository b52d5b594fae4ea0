/*
 * Debounced click handler attached to a view in the certification screen. Each accepted click
 * calls the activity's toFinish method.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CertificationFinishListener extends DebouncingOnClickListener {
  final CertificationDataActivity$$ViewBinder viewBinder;
  final CertificationDataActivity activity;

  CertificationFinishListener(CertificationDataActivity$$ViewBinder viewBinder, CertificationDataActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener calls doClick only for clicks its debounce window lets through.
   */
  @Override public void doClick(View view) {
    activity.toFinish();
  }
}
