/*
 * Calls ApplyCertificationActivity.toFinish when the bound view is clicked; the view is not handed
 * on, and the DebouncingOnClickListener base collapses rapid repeat taps into one call.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCertificationFinishClickListener extends DebouncingOnClickListener {
  final ApplyCertificationActivity$$ViewBinder binder;
  final ApplyCertificationActivity activity;

  ApplyCertificationFinishClickListener(ApplyCertificationActivity$$ViewBinder binder,
      ApplyCertificationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toFinish();
  }
}
