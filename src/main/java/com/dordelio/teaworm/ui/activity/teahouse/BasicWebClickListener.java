/*
 * Routes a debounced click to BasicWebActivity.onClick and passes along the clicked view, so the
 * activity's single handler gets told which view was clicked.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasicWebClickListener extends DebouncingOnClickListener {
  final BasicWebActivity$$ViewBinder binder;

  final BasicWebActivity activity;

  BasicWebClickListener(BasicWebActivity$$ViewBinder binder, BasicWebActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
