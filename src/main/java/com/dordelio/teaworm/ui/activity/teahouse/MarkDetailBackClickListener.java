/*
 * Forwards a debounced click on the back button to MarkDetailActivity.onBackClick, which finishes
 * the activity; the clicked view is not used.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MarkDetailBackClickListener extends DebouncingOnClickListener {
  final MarkDetailActivity$$ViewBinder binder;

  final MarkDetailActivity activity;

  MarkDetailBackClickListener(MarkDetailActivity$$ViewBinder binder, MarkDetailActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
