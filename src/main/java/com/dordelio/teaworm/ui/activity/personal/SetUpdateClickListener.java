/*
 * Forwards a click on the settings screen to SetActivity.toUpdate with the clicked view, after the
 * DebouncingOnClickListener base has dropped rapid repeat taps.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetUpdateClickListener extends DebouncingOnClickListener {
  final SetActivity$$ViewBinder binder;
  final SetActivity activity;

  SetUpdateClickListener(SetActivity$$ViewBinder binder, SetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toUpdate(view);
  }
}
