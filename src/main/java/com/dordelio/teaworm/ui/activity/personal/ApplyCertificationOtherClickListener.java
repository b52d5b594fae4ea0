/*
 * Hands a click on the certification application screen to onOtherCer with the clicked view; the
 * DebouncingOnClickListener base ignores further taps that arrive in quick succession.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCertificationOtherClickListener extends DebouncingOnClickListener {
  final ApplyCertificationActivity$$ViewBinder binder;
  final ApplyCertificationActivity activity;

  ApplyCertificationOtherClickListener(ApplyCertificationActivity$$ViewBinder binder,
      ApplyCertificationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onOtherCer(view);
  }
}
