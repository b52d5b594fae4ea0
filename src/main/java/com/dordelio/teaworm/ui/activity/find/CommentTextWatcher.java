/*
 * Forwards every edit in the comment box to FindAddCommentActivity.onTextChangeListener, which
 * recounts the remaining characters; the before and after hooks do nothing.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
  final FindAddCommentActivity$$ViewBinder binder;

  final FindAddCommentActivity activity;

  CommentTextWatcher(FindAddCommentActivity$$ViewBinder binder, FindAddCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    // Runs on each change, so the counter and the submit state follow typing live.
    activity.onTextChangeListener();
  }

  @Override
  public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  @Override
  public void afterTextChanged(Editable p0) {
  }
}
