package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发现。
 */
public class FindObject implements Parcelable {

    private String fdId; // 发现 id
    private int isCollection; // 1 已收藏
    private String fdTitle; // 标题
    private String fdImg; // 图片
    private String fdTime; // 时间
    private String fdviewnum; // 浏览量

    public FindObject() {
    }

    protected FindObject(Parcel in) {
        fdId = in.readString();
        isCollection = in.readInt();
        fdTitle = in.readString();
        fdImg = in.readString();
        fdTime = in.readString();
        fdviewnum = in.readString();
    }

    public String getFdId() {
        return fdId;
    }

    public String getFdTitle() {
        return fdTitle;
    }

    public String getFdImg() {
        return fdImg;
    }

    public String getFdTime() {
        return fdTime;
    }

    public String getFdviewnum() {
        return fdviewnum;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fdId);
        dest.writeInt(isCollection);
        dest.writeString(fdTitle);
        dest.writeString(fdImg);
        dest.writeString(fdTime);
        dest.writeString(fdviewnum);
    }

    public static final Creator<FindObject> CREATOR = new FindObjectCreator();
}
