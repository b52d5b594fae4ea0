/*
 * Routes a tap on the comment screen's back control to CommentActivity.onBackClick. ButterKnife's
 * DebouncingOnClickListener ignores a tap that comes too soon after the one before it.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentBackClickListener extends DebouncingOnClickListener {
  final CommentActivity$$ViewBinder binder;
  final CommentActivity activity;

  CommentBackClickListener(CommentActivity$$ViewBinder binder, CommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
