/*
 * Removes the photo at the given position from facePhotos, then refreshes the face adapter and the
 * submit state. The list changes first, so both refreshes see the shortened list.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.dordelio.teaworm.listener.PositionListener;

class StoreFaceDeleteListener implements PositionListener {
  final StoreFaceActivity activity;

  StoreFaceDeleteListener(StoreFaceActivity target) {
    this.activity = target;
  }

  @Override
  public void onPositionSelected(int position) {
    activity.facePhotos.remove(position);
    activity.faceAdapter.notifyDataSetChanged();
    activity.refreshSubmitState();
  }
}
