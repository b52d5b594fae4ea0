/*
 * Adds tea-house comment content to NotifyObject: the target house id, the comment text, a float
 * star rating and a list of photos, each with a setter.
 */
package com.dordelio.teaworm.entity;

import java.util.ArrayList;

/**
 * 后台发送的茶馆评论。
 */
public class NotifyCommentObject extends NotifyObject {

    private String houseId;
    private String content;
    private float statNum; // 星级
    /**
     * Stored and returned by reference, and null until setPicList is called.
     */
    private ArrayList<PhotoObject> picList; // 图片

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getStatNum() {
        return statNum;
    }

    public void setStatNum(float statNum) {
        this.statNum = statNum;
    }

    public ArrayList<PhotoObject> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<PhotoObject> picList) {
        this.picList = picList;
    }
}
