/*
 * Sends a debounced click on the URL selection screen to UrlSelectActivity.onChooiseClick; the
 * clicked view is not passed on, and quick repeat taps are dropped.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UrlSelectChooseClickListener extends DebouncingOnClickListener {
  final UrlSelectActivity$$ViewBinder binder;
  final UrlSelectActivity activity;

  UrlSelectChooseClickListener(UrlSelectActivity$$ViewBinder binder,
      UrlSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onChooiseClick();
  }
}
