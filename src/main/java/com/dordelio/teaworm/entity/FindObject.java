package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发现。
 */
public class FindObject implements Parcelable {

    private String fdId; // 发现 id
    private int isCollection; // 1 已收藏

    public FindObject() {
    }

    protected FindObject(Parcel in) {
        fdId = in.readString();
        isCollection = in.readInt();
    }

    public String getFdId() {
        return fdId;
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
    }

    public static final Creator<FindObject> CREATOR = new FindObjectCreator();
}
