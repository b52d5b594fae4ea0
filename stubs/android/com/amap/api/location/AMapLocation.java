// Stand-in for AMap's AMapLocation: a located position with its address parts, or a location error.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** Error code when no position could be had (12 is the code for a missing location permission). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private int errorCode;
    private String errorInfo = "success";
    private String address;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNum;

    public AMapLocation(double latitude, double longitude, String address, String city, String cityCode,
                        String district, String street, String streetNum) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.address = address;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 when located. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}
