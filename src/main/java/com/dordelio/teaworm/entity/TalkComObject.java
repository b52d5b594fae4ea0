/*
 * Holds one topic comment: its own id, the topic id, the commenter's id, nickname, avatar, level
 * and certification, the text, a time string, and the id and nickname of the comment being replied
 * to. Every field is set through plain setters.
 */
package com.dordelio.teaworm.entity;

/**
 * 话题评论。
 */
public class TalkComObject {

    private String cid; // 评论 id
    private String talkId;
    private String uid;
    private String nickName;
    private String headImg;
    private String level;
    private String certification;
    private String content;
    private String time;
    /**
     * replyedId and replyedName are separate fields with separate setters, so code that builds a
     * reply must set both to keep the target comment and the shown nickname consistent.
     */
    private String replyedId; // 被回复的评论 id
    private String replyedName; // 被回复的用户昵称

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReplyedId() {
        return replyedId;
    }

    public void setReplyedId(String replyedId) {
        this.replyedId = replyedId;
    }

    public String getReplyedName() {
        return replyedName;
    }

    public void setReplyedName(String replyedName) {
        this.replyedName = replyedName;
    }
}
