/*
 * Represents one saved posting location with text, coordinates and a selection flag; stringToArray
 * rebuilds the history list from its pipe-separated string form.
 */
package com.dordelio.teaworm.entity;

import java.util.ArrayList;

/**
 * 发布位置的历史记录 (保存为以 | 分隔的字符串)。
 */
public class LocationHistoryObject {

    private String info; // 位置信息
    private double lat;
    private double lon;
    private boolean select;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Splits on a literal pipe, escaped because split takes a regex, and fills only info, leaving
     * lat and lon at 0.0 and select false. Null or empty input gives an empty list. split drops
     * trailing empties, so "A||B|" yields "A", "" and "B".
     */
    public static ArrayList<LocationHistoryObject> stringToArray(String str) {
        ArrayList<LocationHistoryObject> list = new ArrayList<>();
        if (str == null || str.length() == 0) {
            return list;
        }
        for (String info : str.split("\\|")) {
            LocationHistoryObject object = new LocationHistoryObject();
            object.setInfo(info);
            list.add(object);
        }
        return list;
    }
}
