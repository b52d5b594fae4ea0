/*
 * Passes a click on the About guide screen to AboutGuideActivity.onFinish along with the clicked
 * view, after the DebouncingOnClickListener base has filtered out quick repeat taps.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutGuideFinishClickListener extends DebouncingOnClickListener {
  final AboutGuideActivity$$ViewBinder binder;
  final AboutGuideActivity activity;

  AboutGuideFinishClickListener(AboutGuideActivity$$ViewBinder binder,
      AboutGuideActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFinish(view);
  }
}
