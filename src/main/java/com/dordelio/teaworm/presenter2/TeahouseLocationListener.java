/*
 * Handles location results for TeahousePresenter and acts only on callbacks whose flag is 5. A
 * success fills a new LocationObject on the presenter with city, coordinates and address, then
 * requests that city's teahouses. A failure shows one toast for error code 12 and a generic one
 * for any other code.
 */
package com.dordelio.teaworm.presenter2;

import com.amap.api.location.AMapLocation;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.utils.ToastUtils;

class TeahouseLocationListener implements LocationHelper.LocationCallback {
    final TeahousePresenter presenter;

    TeahouseLocationListener(TeahousePresenter teahousePresenter) {
        this.presenter = teahousePresenter;
    }

    @Override
    public void onLocationSuccess(AMapLocation location, String currentLocation, int flag) {
        Logger.i("TeahousePresenterImpl>onLocationSuccess>type" + flag);
        // Any other flag is only logged and changes nothing.
        if (flag == 5) {
            presenter.located = true;
            // The city code is converted to int and back, so it must be numeric, or
            // Integer.valueOf throws NumberFormatException.
            int code = Integer.valueOf(location.getCityCode());
            String cityCode = String.valueOf(code);
            String cityName = location.getCity();
            // A new LocationObject replaces the previous one instead of updating it.
            presenter.location = new LocationObject();
            presenter.location.setCityName(cityName);
            presenter.location.setCityCode(cityCode);
            presenter.location.setLat(location.getLatitude());
            presenter.location.setLon(location.getLongitude());
            presenter.location.setDescript(location.getAddress());
            // Called only after every location field has been set.
            presenter.requestCityHouses();
        }
    }

    @Override
    public void onLocationError(int errorCode, int flag) {
        Logger.i("TeahousePresenterImpl>onLocationError>type" + flag);
        if (flag == 5) {
            if (errorCode == 12) {
                ToastUtils.show("定位权限被禁止，无法定位到相应的城市，请到设置->应用管理->茶虫下权限管理打开定位功能");
            } else {
                ToastUtils.show("定位失败，请重试！");
            }
        }
    }
}
