/*
 * Forwards every edit of the watched text to LocationInfoActivity.onLocationTextChanage from
 * onTextChanged, which runs after the new characters have replaced the old ones. The before and
 * after callbacks do nothing, so the activity hears about each change exactly once.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.text.Editable;
import android.text.TextWatcher;

class LocationTextWatcher implements TextWatcher {
  final LocationInfoActivity$$ViewBinder binder;
  final LocationInfoActivity activity;

  LocationTextWatcher(LocationInfoActivity$$ViewBinder locationInfoActivity$$ViewBinder, LocationInfoActivity locationInfoActivity) {
    this.binder = locationInfoActivity$$ViewBinder;
    activity = locationInfoActivity;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.onLocationTextChanage();
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
