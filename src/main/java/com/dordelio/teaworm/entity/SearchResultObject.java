/*
 * Holds one search hit as eleven strings: content id, title, body and time, the author's
 * certification, avatar and nickname, then name, description, city and a URL. It is Parcelable, so
 * it can travel inside an Intent or Bundle.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索结果。
 */
public class SearchResultObject implements Parcelable {

    private String contentId;
    private String title;
    private String content;
    private String time;
    private String certification;
    private String headImg;
    private String nickName;
    private String name;
    private String description;
    private String cityName;
    private String url;

    /**
     * Leaves every field null; the class has no setters, so values come only from the Parcel
     * constructor or from code that writes the fields directly.
     */
    public SearchResultObject() {
    }

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them, contentId first and
     * url last; a field added to one method but not the other would shift every later value into
     * the wrong field.
     */
    protected SearchResultObject(Parcel in) {
        contentId = in.readString();
        title = in.readString();
        content = in.readString();
        time = in.readString();
        certification = in.readString();
        headImg = in.readString();
        nickName = in.readString();
        name = in.readString();
        description = in.readString();
        cityName = in.readString();
        url = in.readString();
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getCertification() {
        return certification;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCityName() {
        return cityName;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeString(certification);
        dest.writeString(headImg);
        dest.writeString(nickName);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(cityName);
        dest.writeString(url);
    }

    public static final Creator<SearchResultObject> CREATOR = new SearchResultObjectCreator();
}
