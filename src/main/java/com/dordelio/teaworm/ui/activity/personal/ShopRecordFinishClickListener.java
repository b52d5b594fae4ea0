/*
 * Calls ShopRecordActivity.toFinish on a click without passing the view; the
 * DebouncingOnClickListener base turns a burst of taps into one call.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopRecordFinishClickListener extends DebouncingOnClickListener {
  final ShopRecordActivity$$ViewBinder binder;
  final ShopRecordActivity activity;

  ShopRecordFinishClickListener(ShopRecordActivity$$ViewBinder binder,
      ShopRecordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toFinish();
  }
}
