/*
 * Forwards each click that DebouncingOnClickListener lets through to
 * ArticleCommentListActivity.onClick, so the activity decides what every bound view does.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleCommentViewClickListener extends DebouncingOnClickListener {
  final ArticleCommentListActivity$$ViewBinder binder;
  final ArticleCommentListActivity activity;

  ArticleCommentViewClickListener(final ArticleCommentListActivity$$ViewBinder binder, final ArticleCommentListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
