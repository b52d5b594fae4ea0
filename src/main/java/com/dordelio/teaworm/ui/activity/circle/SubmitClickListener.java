/*
 * Debounced click handler that forwards a tap to AddCommentActivity.onSubmitClick, with
 * ButterKnife's base class dropping rapid repeat clicks.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final AddCommentActivity$$ViewBinder binder;
  final AddCommentActivity activity;

  SubmitClickListener(AddCommentActivity$$ViewBinder addCommentActivity$$ViewBinder, AddCommentActivity addCommentActivity) {
    this.binder = addCommentActivity$$ViewBinder;
    activity = addCommentActivity;
  }

  @Override public void doClick(View v) {
    activity.onSubmitClick();
  }
}
