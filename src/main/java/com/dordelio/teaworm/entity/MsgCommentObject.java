/*
 * Read-only record of a comment notification: the comment and topic ids, the commenter's id,
 * nickname, avatar and certification, the original topic text, the comment text and a time string.
 */
package com.dordelio.teaworm.entity;

/**
 * 评论消息。
 */
public class MsgCommentObject {

    private String cid; // 评论 id
    private String talkId;
    private String userId;
    private String nickName;
    private String headImg;
    /**
     * Certification arrives as a string rather than a number, so comparisons must use string
     * equality.
     */
    private String certification;
    private String content; // 原话题内容
    private String comment; // 评论内容
    private String time;

    public String getCid() {
        return cid;
    }

    public String getTalkId() {
        return talkId;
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

    public String getContent() {
        return content;
    }

    public String getComment() {
        return comment;
    }

    public String getTime() {
        return time;
    }
}
