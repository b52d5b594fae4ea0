/*
 * Forwards a click to AboutActivity.onFinish with the clicked view; the DebouncingOnClickListener
 * base drops rapid repeat taps, so a burst of clicks calls onFinish once.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutFinishClickListener extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity activity;

  AboutFinishClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFinish(view);
  }
}
