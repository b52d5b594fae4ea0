/*
 * Handles a tap on a row of LocationInfoActivity's history list. It enables the confirm button,
 * marks the row as selected in the adapter, and copies that entry's text into the location field.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.AdapterView;

import com.dordelio.teaworm.entity.LocationHistoryObject;

class LocationHistoryItemClickListener implements AdapterView.OnItemClickListener {
  final LocationInfoActivity activity;

  LocationHistoryItemClickListener(LocationInfoActivity locationInfoActivity) {
    activity = locationInfoActivity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.confirmBtn.setActivated(true);
    // Must run before getSelectedLocation, which reads back the position stored here.
    activity.historyAdapter.setSelectedPosition(position);
    LocationHistoryObject locationHistory = activity.historyAdapter.getSelectedLocation();
    activity.locationEdit.setText(locationHistory.getInfo());
  }
}
