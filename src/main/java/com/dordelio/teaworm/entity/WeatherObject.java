/*
 * Carries a city, a temperature text and a weather icon URL and is Parcelable; only city has a
 * setter.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 天气。
 */
public class WeatherObject implements Parcelable {

    private String city;
    private String temp; // 温度
    private String imgUrl; // 天气图标

    public WeatherObject() {
    }

    /**
     * Reads city, temp and imgUrl in the same order writeToParcel writes them, so the two methods
     * must change together.
     */
    protected WeatherObject(Parcel in) {
        city = in.readString();
        temp = in.readString();
        imgUrl = in.readString();
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTemp() {
        return temp;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(temp);
        dest.writeString(imgUrl);
    }

    public static final Creator<WeatherObject> CREATOR = new WeatherObjectCreator();
}
