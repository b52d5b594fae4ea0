/*
 * Turns the weather reply into a WeatherObject, stamps it with the requested city name, and stores
 * it in the owning model and in shared preferences before showing it.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.WeatherObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.utils.PreferenceKeys;

import org.json.JSONObject;

class WeatherCallback implements RequestCallback{
    final HomeModelImpl owner;
    final String city;

    WeatherCallback(HomeModelImpl owner, String city) {
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        Logger.i("weather.data                " + data);
        if(state == 1){
            WeatherObject res = GsonTools.changeGsonToBean(data, WeatherObject.class);
            // Only a non-null result is stamped with the city and saved, so the JSON stored for
            // getWeather includes the city name.
            if(res != null){
                //update weather data
                res.setCity(city);
                owner.weather = res;
                // The saved copy is re-serialized from the object rather than taken from the raw
                // reply, unlike the home list and tag caches.
                SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.homeWeatherKey, GsonTools.createGsonString(owner.weather));
            }
            // This runs even when parsing gave null, so the view then receives null while the
            // model and the saved copy keep the previous weather.
            owner.view.showWeatherData(res);
        }else{
            owner.view.showWeatherFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.showWeatherFail(type, msg);
    }
}
