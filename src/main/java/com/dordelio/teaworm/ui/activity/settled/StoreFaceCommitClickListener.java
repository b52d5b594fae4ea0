/*
 * Plain click listener, without debouncing, that starts environment photo selection on the
 * store-face activity.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

class StoreFaceCommitClickListener implements View.OnClickListener {
  final StoreFaceActivity activity;

  StoreFaceCommitClickListener(StoreFaceActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(View view) {
    activity.selectEnvironmentPhotos();
  }
}
