/*
 * Passes a debounced click on the photo crop screen to PhotoTailorActivity.onFinish together with
 * the clicked view, so repeat taps in a burst call it once.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoTailorFinishClickListener extends DebouncingOnClickListener {
  final PhotoTailorActivity$$ViewBinder binder;
  final PhotoTailorActivity activity;

  PhotoTailorFinishClickListener(PhotoTailorActivity$$ViewBinder binder,
      PhotoTailorActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFinish(view);
  }
}
