/*
 * Resolves a selected position in the index list to the presenter's index item and asks
 * LocationActivity to fetch that location.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import com.dordelio.teaworm.listener.PositionListener;

class LocationIndexSelectListener implements PositionListener {
  final LocationActivity activity;

  LocationIndexSelectListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositionSelected(int pos) {
    activity.fetchLocation(activity.presenter.getIndexItem(pos));
  }
}
