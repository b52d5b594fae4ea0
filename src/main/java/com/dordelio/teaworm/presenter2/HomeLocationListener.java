/*
 * Location callback for the home presenter. For a type 3 result it fills the presenter's location
 * and locateSucceeded fields and then calls loadAll. For a type 3 error it calls loadAll with
 * those fields unchanged, so the presenter falls back to its stored city or its default name.
 * Results of any other type are only logged.
 */
package com.dordelio.teaworm.presenter2;

import com.amap.api.location.AMapLocation;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.LocationHelper;

 class HomeLocationListener implements LocationHelper.LocationCallback {
     final HomePresenter presenter;

     HomeLocationListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationSuccess(final AMapLocation location, final String locationAddress, final int type) {

        Logger.i("HomePresenterImpl>onLocationSuccess>type" + type);
        // 3 是首页请求定位时使用的类型
        if (type == 3) {
            presenter.locateSucceeded = true;
            // Parsing through Integer drops leading zeros, so "0531" becomes "531", and a code
            // that is not numeric throws NumberFormatException.
            String cityCode = String.valueOf(Integer.valueOf(location.getCityCode()));
            String cityName = location.getCity();
            presenter.location = new LocationObject();
            presenter.location.setCityName(cityName);
            presenter.location.setCityCode(cityCode);
            presenter.location.setLat(location.getLatitude());
            presenter.location.setLon(location.getLongitude());
            presenter.location.setDescript(location.getAddress());
            Logger.i("home autoLocation" + presenter.location.getCityName());
            presenter.loadAll();
        }
    }

    @Override
    public void onLocationError(final int errorCode, final int type) {
        Logger.i("HomePresenterImpl>onLocationError>type" + type);
        if (type == 3) {
            Logger.i("定位失败，默认获取济南的天气");
            presenter.loadAll();
        }
    }
}
