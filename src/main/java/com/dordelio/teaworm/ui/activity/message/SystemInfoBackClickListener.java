/*
 * Routes a tap on the system-message screen's back control to SystemInfoActivity.onBackClick.
 * ButterKnife's DebouncingOnClickListener ignores a tap that comes too soon after the one before
 * it.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemInfoBackClickListener extends DebouncingOnClickListener {
  final SystemInfoActivity$$ViewBinder binder;
  final SystemInfoActivity activity;

  SystemInfoBackClickListener(SystemInfoActivity$$ViewBinder binder, SystemInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
