/*
 * Describes one tea market with name, address, distance, detail link, coordinates, an image array
 * and an item type, and is Parcelable. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 茶市场。
 */
public class MarketObject implements Parcelable {

    private String tmName; // 名称
    private String address;
    private String distance;
    private String detailUrl;
    /**
     * Latitude and longitude are strings here, so map code has to parse them itself; this class
     * does not check that they are numeric.
     */
    private String lat;
    private String lng;
    private String[] images; // 图片
    /**
     * Stays 0 for ordinary markets; setType marks a placeholder entry.
     */
    private int type; // 1 占位项

    public MarketObject() {
    }

    protected MarketObject(Parcel in) {
        tmName = in.readString();
        address = in.readString();
        distance = in.readString();
        detailUrl = in.readString();
        lat = in.readString();
        lng = in.readString();
        // Reads the array with createStringArray to match writeStringArray and then reads the int
        // type last, mirroring writeToParcel step for step.
        images = in.createStringArray();
        type = in.readInt();
    }

    public String getTmName() {
        return tmName;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tmName);
        dest.writeString(address);
        dest.writeString(distance);
        dest.writeString(detailUrl);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeStringArray(images);
        dest.writeInt(type);
    }

    public static final Creator<MarketObject> CREATOR = new MarketObjectCreator();
}
