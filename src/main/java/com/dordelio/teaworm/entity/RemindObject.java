/*
 * Describes a user who can be mentioned: id, avatar, nickname, level, sort letters, a selection
 * flag and a certification type. It is Parcelable through RemindObjectCreator.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可 @ 的用户。
 */
public class RemindObject implements Parcelable {

    String uid;
    String headImg;
    String nickName;
    int level;
    String sortLetters; // 拼音首字母
    boolean isSelect;
    int certification;

    public String getUid() {
        return uid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getCertification() {
        return certification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(headImg);
        dest.writeString(nickName);
        dest.writeInt(level);
        dest.writeString(sortLetters);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(certification);
    }

    public static final Creator<RemindObject> CREATOR = new RemindObjectCreator();
}
