/*
 * Photo click handler for the environment grid. It removes the clicked photo by position, ignoring
 * the PhotoObject argument, then refreshes the environment adapter and re-evaluates the submit
 * state.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2;

class StoreFacePhotoRemoveListener implements PhotoGridAdapter2.OnPhotoClickListener {
  final StoreFaceActivity activity;

  StoreFacePhotoRemoveListener(StoreFaceActivity target) {
    this.activity = target;
  }

  @Override
  public void onPhotoClick(PhotoObject pic, int position) {
    activity.environmentPhotos.remove(position);
    activity.environmentAdapter.notifyDataSetChanged();
    activity.refreshSubmitState();
  }
}
