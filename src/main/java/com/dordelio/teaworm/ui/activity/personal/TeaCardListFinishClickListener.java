/*
 * Passes a click on the tea card list to TeaCardListActivity.toFinish with the clicked view; the
 * DebouncingOnClickListener base ignores repeat taps that arrive in quick succession.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeaCardListFinishClickListener extends DebouncingOnClickListener {
  final TeaCardListActivity$$ViewBinder binder;
  final TeaCardListActivity activity;

  TeaCardListFinishClickListener(TeaCardListActivity$$ViewBinder binder,
      TeaCardListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toFinish(view);
  }
}
