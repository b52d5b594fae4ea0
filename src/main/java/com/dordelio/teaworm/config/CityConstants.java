/*
 * Default location values. defaultLocation repeats cityCode and cityName, and the district path
 * and codes go with it; all fields are public static and can be reassigned.
 */
package com.dordelio.teaworm.config;

import com.dordelio.teaworm.entity.LocationObject;

public class CityConstants {
    public static LocationObject defaultLocation = new LocationObject("531", "济南市", "J");
    public static String cityName = "济南市";
    public static String districtPath = "山东省济南市历下区";
    public static String provinceCode = "37";
    public static String cityCode = "531";
    public static String districtCode = "370102";
}
