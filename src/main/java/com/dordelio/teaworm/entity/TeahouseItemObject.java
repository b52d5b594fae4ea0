/*
 * Holds one teahouse entry that Gson fills from JSON and Android passes between components as a
 * Parcelable. Flags, star level and coordinates are kept as the raw strings or ints from the JSON,
 * and the getters turn them into booleans, an int or doubles. writeToParcel writes every field in
 * a fixed order, and CREATOR rebuilds the object, so reading must consume the values in that same
 * order.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dordelio.teaworm.library.utils.CommonUtils;

public class TeahouseItemObject implements Parcelable {
    @SerializedName("thId")
    String id; // 编号
    @SerializedName("img")
    String iconUrl; // 图标
    @SerializedName("title")
    String name; // 名称
    @SerializedName("isBusiness")
    int isBusiness; // 商/个人
    @SerializedName("isFreeTea")
    String isFree; // 是否可免费泡茶
    @SerializedName("isTeaSpecialis")
    String isBrew; // 是否可请人泡茶
    @SerializedName("starNum")
    String level; // 商家星级
    @SerializedName("teaCategory")
    String scope; // 商家分类
    @SerializedName("address")
    String location; // 商家位置
    String distance; // 商家距离
    String lat;
    @SerializedName("lng")
    String lon;// 经纬度
    float showZoom;// 放大级别
    @SerializedName("noticeTitle")
    String notice; // 公告

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public float getShowZoom() {
        return showZoom;
    }

    public void setShowZoom(float showZoom) {
        this.showZoom = showZoom;
    }

    /**
     * Empty input gives false; otherwise only the exact string "1" is true, so "0" or "true" both
     * give false.
     */
    public boolean getIsBrew() {
        if (CommonUtils.isEmpty(isBrew)) {
            return false;
        } else {
            return isBrew.equals("1");
        }
    }

    public void setIsBrew(String isBrew) {
        this.isBrew = isBrew;
    }

    /**
     * Parses the stored string on every call; a null or non-numeric value makes Double.valueOf
     * throw instead of returning a default.
     */
    public double getLat() {
        return Double.valueOf(lat);
    }

    /**
     * Stores the text form, e.g. 31.2 becomes "31.2", so getLat parses it back.
     */
    public void setLat(double lat) {
        this.lat = String.valueOf(lat);
    }

    public double getLon() {
        return Double.valueOf(lon);
    }

    public void setLon(double lon) {
        this.lon = String.valueOf(lon);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the value 1 counts as business; 0 or any other number is false.
     */
    public boolean getIsBusiness() {
        return isBusiness == 1;
    }

    public void setIsBusiness(int isBusiness) {
        this.isBusiness = isBusiness;
    }

    /**
     * Calling equals on the literal keeps a null field false instead of throwing.
     */
    public boolean getIsFree() {
        return "1".equals(isFree);
    }

    /**
     * Stores the int as text, e.g. 1 becomes "1", which is the only value getIsFree accepts as
     * true.
     */
    public void setIsFree(int isFree) {
        this.isFree = String.valueOf(isFree);
    }

    /**
     * Rounds up, so "3.1" gives ceil(3.1) = 4.0, which is 4. "3" stays 3, and an empty level gives
     * 0.
     */
    public int getLevel() {
        /** 用向上取整显示星级, 处理 3.1 -> 3 的问题*/
        return CommonUtils.isEmpty(level) ? 0 : (int) Math.ceil(Double
                .valueOf(level));
    }

    public void setLevel(int level) {
        this.level = String.valueOf(level);
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(iconUrl);
        dest.writeString(name);
        dest.writeInt(isBusiness);
        dest.writeString(isFree);
        dest.writeString(isBrew);
        dest.writeString(level);
        dest.writeString(scope);
        dest.writeString(location);
        dest.writeString(distance);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeFloat(showZoom);
        dest.writeString(notice);
    }

    /**
     * Android unmarshals a Parcelable through this public static CREATOR field.
     */
    public static final Creator<TeahouseItemObject> CREATOR = new TeahouseItemObjectCreator();

}
