/*
 * Parcelable creator for WeatherObject. createFromParcel forwards to WeatherObject's Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createWeatherObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createWeatherObjectArray(size);
    }

    /**
     * All field reading happens in WeatherObject's constructor, which therefore must follow the
     * order its writer uses.
     */
    public WeatherObject createWeatherObject(Parcel source) {
        return new WeatherObject(source);
    }

    public WeatherObject[] createWeatherObjectArray(int size) {
        return new WeatherObject[size];
    }
}
