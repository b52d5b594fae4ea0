/*
 * Text watcher for the certification data screen that notifies the activity on every change to the
 * watched text.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.text.Editable;
import android.text.TextWatcher;

class CertificationTextWatcher implements TextWatcher {
  final CertificationDataActivity$$ViewBinder binder;
  final CertificationDataActivity activity;

  CertificationTextWatcher(CertificationDataActivity$$ViewBinder finder, CertificationDataActivity target) {
    this.binder = finder;
    this.activity = target;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The activity is called with no arguments on each change; the text and positions passed in
    // here are not forwarded.
    activity.onContextTextChange();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
