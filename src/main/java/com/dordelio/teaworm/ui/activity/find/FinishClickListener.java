/*
 * Handles the back button of the comment screen: the debouncing base class drops rapid repeat
 * clicks, and doClick calls onFinishClick, which finishes the activity.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
  final FindAddCommentActivity$$ViewBinder binder;

  final FindAddCommentActivity activity;

  FinishClickListener(FindAddCommentActivity$$ViewBinder binder, FindAddCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onFinishClick();
  }
}
