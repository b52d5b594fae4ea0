/*
 * Forwards a debounced click to ChooseServeActivity.toFinish, which takes no view argument. The
 * DebouncingOnClickListener base calls doClick and drops rapid repeat clicks.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseServeFinishClickListener extends DebouncingOnClickListener {
  final ChooseServeActivity$$ViewBinder viewBinder;
  final ChooseServeActivity activity;

  ChooseServeFinishClickListener(ChooseServeActivity$$ViewBinder viewBinder, ChooseServeActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.toFinish();
  }
}
