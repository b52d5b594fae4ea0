/*
 * Extends NotifyObject with a talk id, a picture list and a current index.
 */
package com.dordelio.teaworm.entity;

import java.util.ArrayList;

public class NotifyTalkObject extends NotifyObject {

    private String talkId;
    /**
     * Stored and returned as the same list reference, so changes made through the getter's result
     * show up here; null until set.
     */
    private ArrayList<PhotoObject> piclist;//图片列表
    /**
     * Starts at 0 and is never checked against the list size.
     */
    private int currentIndex = 0;

    public NotifyTalkObject() {
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public ArrayList<PhotoObject> getPiclist() {
        return piclist;
    }

    public void setPiclist(ArrayList<PhotoObject> piclist) {
        this.piclist = piclist;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
