package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告。
 */
public class AdObject implements Parcelable {

    private int type; // 1 网页; 2 茶馆; 3 话题; 4 专题
    private String title;
    private String img; // 图片
    private String url;
    private String contentId; // 茶馆/话题/文章 id

    public AdObject() {
    }

    protected AdObject(Parcel in) {
        type = in.readInt();
        title = in.readString();
        img = in.readString();
        url = in.readString();
        contentId = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(contentId);
    }

    public static final Creator<AdObject> CREATOR = new AdObjectCreator();
}
