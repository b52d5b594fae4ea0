/*
 * Holds one tea-house comment: the house it belongs to, the commenter's nickname and level, the
 * text, a star rating, a time string and attached images, all filled through plain setters.
 */
package com.dordelio.teaworm.entity;

import com.dordelio.teaworm.library.entity.ImageObject;

import java.util.ArrayList;

/**
 * 茶馆评论。
 */
public class HouseComObject {

    private String hId; // 茶馆 id
    private String nickName;
    private String level; // 用户等级
    private String content;
    /**
     * Kept as a float so fractional ratings such as 4.5 survive; it stays 0 when never set.
     */
    private float starNum; // 星级
    private String time;
    /**
     * The list reference is stored and returned as given, so changes made through getImgs() are
     * seen by every holder of this object; it stays null until setImgs is called.
     */
    private ArrayList<ImageObject> imgs; // 评论图片

    public String gethId() {
        return hId;
    }

    public void sethId(String hId) {
        this.hId = hId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getStarNum() {
        return starNum;
    }

    public void setStarNum(float starNum) {
        this.starNum = starNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<ImageObject> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<ImageObject> imgs) {
        this.imgs = imgs;
    }
}
