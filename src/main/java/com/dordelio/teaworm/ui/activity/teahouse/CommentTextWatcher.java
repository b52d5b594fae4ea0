/*
 * Calls AddHouseCommentActivity.onEditTextChange on each change to the watched text. The before
 * and after callbacks are empty, so the activity is told exactly once per change and gets no
 * arguments.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
  final AddHouseCommentActivity$$ViewBinder binder;

  final AddHouseCommentActivity activity;

  CommentTextWatcher(AddHouseCommentActivity$$ViewBinder binder, AddHouseCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    activity.onEditTextChange();
  }
}
