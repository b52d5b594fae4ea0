package com.dordelio.teaworm.entity;

/**
 * 关注 / 粉丝。
 */
public class FocusObject {

    private String uid;
    private String nickName;
    private String headImg;
    private String certification;
    private String info; // 简介
    private String date; // 关注时间
    private String isFocus; // 1 已关注

    public String getUid() {
        return uid;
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

    public String getInfo() {
        return info;
    }

    public String getDate() {
        return date;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }
}
