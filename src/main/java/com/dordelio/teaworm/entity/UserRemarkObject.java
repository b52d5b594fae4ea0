/*
 * Plain data holder for a friend's remark details. It holds the friend's id, avatar, level, both
 * users' remark names, a follow flag and a certification value, all as strings. It also carries an
 * io.rong.imlib Conversation so the remark can be linked to a chat session.
 */
package com.dordelio.teaworm.entity;

import io.rong.imlib.model.Conversation;

/**
 * 用户备注信息
 */
public class UserRemarkObject {

    /**
     * The level is a String in this class, while RemindObject stores its level as an int.
     */
    private String friendLevel;// 等级
    private String friendHeadImg;// 用户头像
    private String friendUserId;// 用userId
    private String myRemarkName; // 备注名字；
    /**
     * This is a raw string, and no boolean conversion is done in this class.
     */
    private String isFocusOn;// 是否关注
    private String friendRemarkName; // 好友的备注名字；
    /**
     * Certification is a String in this class, whereas RemindObject reads certification as an int.
     */
    private String certification;
    /**
     * The Conversation object is stored and returned as the same reference, and the class never
     * changes it.
     */
    private Conversation conversation;

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getFriendHeadImg() {
        return friendHeadImg;
    }

    public void setFriendHeadImg(String friendHeadImg) {
        this.friendHeadImg = friendHeadImg;
    }

    public String getFriendLevel() {
        return friendLevel;
    }

    public void setFriendLevel(String friendLevel) {
        this.friendLevel = friendLevel;
    }

    public String getFriendRemarkName() {
        return friendRemarkName;
    }

    public void setFriendRemarkName(String friendRemarkName) {
        this.friendRemarkName = friendRemarkName;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public String getIsFocusOn() {
        return isFocusOn;
    }

    public void setIsFocusOn(String isFocusOn) {
        this.isFocusOn = isFocusOn;
    }

    public String getMyRemarkName() {
        return myRemarkName;
    }

    public void setMyRemarkName(String myRemarkName) {
        this.myRemarkName = myRemarkName;
    }
}
