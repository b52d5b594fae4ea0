/*
 * Handles the submit button: the debouncing base class drops rapid repeat clicks, then doClick
 * calls onSubmitClick, which applies its own checks, including a second fast-click guard.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final FindAddCommentActivity$$ViewBinder binder;

  final FindAddCommentActivity activity;

  SubmitClickListener(FindAddCommentActivity$$ViewBinder binder, FindAddCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onSubmitClick();
  }
}
