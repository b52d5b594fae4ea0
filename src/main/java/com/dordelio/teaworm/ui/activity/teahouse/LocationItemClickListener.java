/*
 * Turns a tap on the city list into a location fetch: the presenter resolves the row position to a
 * city item, which is then passed to fetchLocation.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;
import android.widget.AdapterView;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
  final LocationActivity activity;

  LocationItemClickListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    activity.fetchLocation(activity.presenter.getCityItem(position));
  }
}
