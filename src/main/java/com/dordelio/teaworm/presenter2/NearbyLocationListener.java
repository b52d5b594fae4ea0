/*
 * Receives location results for the nearby presenter and acts only on callbacks whose type is 4.
 * On success it marks the location as ready and builds a LocationObject from the AMapLocation
 * city, coordinates and address. It then stores that object in the presenter and starts loading
 * teahouses. On error it shows one of two location dialogs.
 */
package com.dordelio.teaworm.presenter2;

import com.amap.api.location.AMapLocation;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.LocationHelper;

class NearbyLocationListener implements LocationHelper.LocationCallback {
    final NearbyPresenter presenter;

    NearbyLocationListener(NearbyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationSuccess(AMapLocation amapLocation, String locatingTime, int type) {
        Logger.i("NearbyPersenterImpl>onLocationSuccess>type" + type);

        if (type == 4) {
            presenter.locationReady = true;

            // Parsing to Integer and back strips leading zeros, so a code "010" becomes "10". A
            // non-numeric or null code throws NumberFormatException before any presenter state
            // changes except locationReady.
            String currectCityCode = String.valueOf(Integer
                    .valueOf(amapLocation.getCityCode()));
            String currectCityName = amapLocation.getCity();

            presenter.cityLocation = new LocationObject();
            presenter.cityLocation.setCityName(currectCityName);
            presenter.cityLocation.setCityCode(currectCityCode);

            presenter.cityLocation.setLat(amapLocation.getLatitude());
            presenter.cityLocation.setLon(amapLocation.getLongitude());
            presenter.cityLocation.setDescript(amapLocation.getAddress());

            // Runs after cityLocation is fully filled in, so the load sees the new coordinates.
            presenter.loadTeahouses();
        }
    }

    @Override
    public void onLocationError(int errorCode, int type) {
        Logger.i("NearbyPersenterImpl>onLocationError>type" + type);
        if (type == 4) {
            // Error code 12 selects dialog variant 2, and every other code selects variant 1.
            if (errorCode == 12) {
                presenter.showLocationDialog(2);
            } else {
                presenter.showLocationDialog(1);
            }
        }
    }

}
