/*
 * Holds one home-screen tag (id, display name, image, jump type and jump target) and passes it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the five strings in the same order.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页标签。
 */
public class HomeTagObject implements Parcelable {

    private String id;
    private String names; // 标签名
    private String imageUrl;
    private String skipType; // 0 标签文章列表; 8 茶馆详情; 9 话题详情; 10 文章详情; 11 网页
    private String skipUrl;

    public HomeTagObject() {
    }

    /**
     * Reads id, names, imageUrl, skipType and skipUrl in exactly the order writeToParcel writes
     * them, so a new field must be added at the same position in both places.
     */
    protected HomeTagObject(Parcel in) {
        id = in.readString();
        names = in.readString();
        imageUrl = in.readString();
        skipType = in.readString();
        skipUrl = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getNames() {
        return names;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(names);
        dest.writeString(imageUrl);
        dest.writeString(skipType);
        dest.writeString(skipUrl);
    }

    public static final Creator<HomeTagObject> CREATOR = new HomeTagObjectCreator();
}
