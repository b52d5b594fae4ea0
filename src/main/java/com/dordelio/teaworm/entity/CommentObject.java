package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文章评论。
 */
public class CommentObject implements Parcelable {

    private String id; // 评论 id
    private String userId;
    private String nickName;
    private String headImg;
    private String certification; // 认证类型
    private String comment; // 评论内容
    private String time;
    private String replayUserId; // 被回复的用户 id
    private String replayUserName; // 被回复的用户昵称

    public CommentObject() {
    }

    protected CommentObject(Parcel in) {
        id = in.readString();
        userId = in.readString();
        nickName = in.readString();
        headImg = in.readString();
        certification = in.readString();
        comment = in.readString();
        time = in.readString();
        replayUserId = in.readString();
        replayUserName = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCertification() {
        return certification;
    }

    public String getComment() {
        return comment;
    }

    public String getTime() {
        return time;
    }

    public String getReplayUserId() {
        return replayUserId;
    }

    public String getReplayUserName() {
        return replayUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeString(certification);
        dest.writeString(comment);
        dest.writeString(time);
        dest.writeString(replayUserId);
        dest.writeString(replayUserName);
    }

    public static final Creator<CommentObject> CREATOR = new CommentObjectCreator();
}
