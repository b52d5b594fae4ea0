/*
 * Plain click listener that calls StoreFaceActivity.selectFacePhotos; unlike its siblings it has
 * no debouncing, so every click reaches it.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

class StoreFaceSubmitClickListener implements View.OnClickListener {
  final StoreFaceActivity activity;

  StoreFaceSubmitClickListener(StoreFaceActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(View view) {
    activity.selectFacePhotos();
  }
}
