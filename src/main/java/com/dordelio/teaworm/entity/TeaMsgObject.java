/*
 * Read-only tea news item with id, title, image, time and view count as strings, plus an int
 * collection flag that changes only through setIsCollection.
 */
package com.dordelio.teaworm.entity;

/**
 * 茶讯。
 */
public class TeaMsgObject {

    private String fdId;
    private String title;
    private String img;
    private String time;
    private String viewNum; // 浏览量
    private int isCollection; // 1 已收藏

    public String getFdId() {
        return fdId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
