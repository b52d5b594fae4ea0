/*
 * Sends a click on the settings screen to SetActivity.toCancel with the clicked view; the
 * DebouncingOnClickListener base drops quick repeat taps.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetCancelClickListener extends DebouncingOnClickListener {
  final SetActivity$$ViewBinder binder;
  final SetActivity activity;

  SetCancelClickListener(SetActivity$$ViewBinder binder, SetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toCancel(view);
  }
}
