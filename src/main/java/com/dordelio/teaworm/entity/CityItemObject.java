package com.dordelio.teaworm.entity;

/**
 * 城市。
 */
public class CityItemObject {

    protected String cityCode; // 城市编码
    protected String cityName; // 城市名称
    protected String sortLetters; // 拼音首字母

    public CityItemObject() {
    }

    public CityItemObject(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
