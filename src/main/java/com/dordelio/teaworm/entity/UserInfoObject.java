/*
 * Holds a user's profile, counters, relationship flags and login token. Almost everything is a
 * string; the follow state is an int with two setters and a boolean getter.
 */
package com.dordelio.teaworm.entity;

/**
 * 用户信息。
 */
public class UserInfoObject {

    private String uid;
    private String nickName;
    private String headImg;
    private String sex; // 1 男
    private String age;
    private String area;
    private String info; // 简介
    private String level;
    private String certification; // 认证类型: 1, 2
    /**
     * Fan and follow counts are strings, so changing one by one means parsing it and writing it
     * back, for fansNum through setFansNum.
     */
    private String fansNum;
    private String focusNum;
    private String remark; // 备注名
    /**
     * Only the value 1 counts as followed: getIsFocusOn() returns isFocusOn == 1, so after
     * setIsFocusOn(2) it reads false.
     */
    private int isFocusOn; // 1 已关注
    private String isTalkable; // 1 可私聊
    private String token; // 登录令牌

    public String getToken() {
        return token;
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

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLevel() {
        return level;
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

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getFocusNum() {
        return focusNum;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Writes the raw int; setHasAttention writes the same field with 1 or 0, so the two setters
     * overwrite each other.
     */
    public void setIsFocusOn(int isFocusOn) {
        this.isFocusOn = isFocusOn;
    }

    public String getIsTalkable() {
        return isTalkable;
    }

    public void setIsTalkable(String isTalkable) {
        this.isTalkable = isTalkable;
    }

    public boolean getIsFocusOn() {
        return isFocusOn == 1;
    }

    /**
     * Maps true to 1 and false to 0, so a value set here always reads back unchanged through
     * getIsFocusOn().
     */
    public void setHasAttention(boolean hasAttention) {
        this.isFocusOn = hasAttention ? 1 : 0;
    }
}
