/*
 * Opens the activity's photo selector on every click; there is no debouncing here, so each rapid
 * tap calls openPhotoSelector.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

class CommentAddPicClickListener implements View.OnClickListener {
  final AddHouseCommentActivity activity;

  CommentAddPicClickListener(AddHouseCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openPhotoSelector();
  }
}
