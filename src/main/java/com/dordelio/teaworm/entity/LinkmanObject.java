/*
 * Holds a contact's id, nickname and avatar as read-only values; only sortLetters has a setter, so
 * the list sort key is assigned after the object is built.
 */
package com.dordelio.teaworm.entity;

/**
 * 联系人 (互相关注的用户)。
 */
public class LinkmanObject {

    private String uid;
    private String nickName;
    private String headImg;
    private String sortLetters; // 拼音首字母

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
