/*
 * Lets RemarkNameActivity react to edits of a watched text field. Each text change calls
 * onEditChange, while the before-change and after-change hooks do nothing.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.text.Editable;
import android.text.TextWatcher;

class RemarkNameTextWatcher implements TextWatcher {
  final RemarkNameActivity$$ViewBinder binder;
  final RemarkNameActivity activity;

  RemarkNameTextWatcher(RemarkNameActivity$$ViewBinder binder, RemarkNameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // This fires on every change, deletions included, but none of the range arguments are passed
    // on. onEditChange must read the current text itself.
    activity.onEditChange();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {}
}
