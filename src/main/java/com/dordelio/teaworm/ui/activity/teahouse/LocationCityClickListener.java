/*
 * Confirms the presenter's selected location on tap. It stores that location and a matching city
 * item for the whole app, then finishes the activity with it.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class LocationCityClickListener extends OnNoDoubleClickListener {
  final LocationActivity activity;

  LocationCityClickListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoDoubleClick(View v) {
    LocationObject loc = TeawormApplication.getInstance().getLocation();
    LocationObject lo = activity.presenter.getSelectedLocation();

    //未定位或与选取的相同，退出定位界面
    if (lo != null && (loc == null || loc.getCityCode().equals(lo.getCityCode()))) {
      // A selection in a different city from an existing current location never reaches here, so
      // nothing is stored and the screen stays open.
      TeawormApplication.getInstance().setLocation(lo);

      // The city item carries only the selected location's code and name, keeping the app-wide
      // city in step with the stored location.
      CityItemObject item = new CityItemObject();
      item.setCityCode(lo.getCityCode());
      item.setCityName(lo.getCityName());
      TeawormApplication.getInstance().setCityItem(item);

      activity.finishWithLocation(lo);
    }
  }
}
