/*
 * Turns an AMap location fix into a LocationObject, stores it on the LocationPresenter and hands
 * it to the view for saving. A failed fix only passes the error code to the view.
 */
package com.dordelio.teaworm.presenter2;

import com.amap.api.location.AMapLocation;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.utils.LocationHelper;

class LocationPresenterCallback implements LocationHelper.LocationCallback {
    final LocationPresenter presenter;

    LocationPresenterCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationSuccess(AMapLocation location, String address, int type) {
        LocationObject lo = new LocationObject();
        lo.setCityName(location.getCity());
        // Parsing to an int and back drops leading zeros, so "0571" is stored as "571"; a
        // non-numeric code throws NumberFormatException.
        lo.setCityCode(String.valueOf(Integer.valueOf(location.getCityCode())));
        lo.setLat(location.getLatitude());
        lo.setLon(location.getLongitude());
        lo.setDescript(location.getAddress());
        // Set before the view is told, so the presenter already holds the new location when
        // saveLocation runs.
        presenter.location = lo;
        presenter.view5.saveLocation(lo);
    }

    @Override
    public void onLocationError(int errorCode, int type) {
        presenter.view5.showLocationError(errorCode);
    }
}
