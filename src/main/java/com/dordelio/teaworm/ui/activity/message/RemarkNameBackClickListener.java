/*
 * Routes a tap on the remark-name screen's back control to RemarkNameActivity.onBackClick.
 * ButterKnife's DebouncingOnClickListener ignores a tap that comes too soon after the one before
 * it.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemarkNameBackClickListener extends DebouncingOnClickListener {
  final RemarkNameActivity$$ViewBinder binder;
  final RemarkNameActivity activity;

  RemarkNameBackClickListener(RemarkNameActivity$$ViewBinder binder, RemarkNameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
