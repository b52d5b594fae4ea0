/*
 * Removes a selected photo by its list position, refreshes the photo adapter and rewrites the hint
 * with how many more photos may be added.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.listener.PositionListener;

class CommentPicRemoveListener implements PositionListener {
  final AddHouseCommentActivity activity;

  CommentPicRemoveListener(AddHouseCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositionSelected(int pos) {
    // Removal comes before the notify so that the adapter redraws the shortened list.
    activity.selectedPhotos.remove(pos);
    activity.photoAdapter.notifyDataSetChanged();
    // The remaining count is 4 minus the current size, for example 3 photos left shows a limit of
    // 1.
    activity.picInfoTxt.setText("(最多上传" + (4 - activity.selectedPhotos.size()) + "张照片)");
  }
}
