/*
 * Holds what a web article page passes back through the JavaScript bridge: article id and content,
 * the tea-house id, a phone number, a user to follow, and the collection and like state.
 */
package com.dordelio.teaworm.entity;

/**
 * 文章页 js 传回的数据。
 */
public class JsBridgeObject {

    private String id; // 文章 id
    private String title;
    private String content;
    private String image;
    private String url;
    private String time;
    private String teaId; // 茶馆 id
    private String mobile;
    private String attentionedUserId; // 要关注的用户 id
    /**
     * Stored as the raw string; the boolean getCollectionStatus() returns true only for exactly
     * "1", so null, "0" or any other value reads as not collected, and the same rule applies to
     * zambiaStatus.
     */
    private String collectionStatus; // 1 已收藏
    private String zambiaStatus; // 1 已赞
    private String zambiaCount; // 赞数

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public String getTeaId() {
        return teaId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAttentionedUserId() {
        return attentionedUserId;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setZambiaStatus(String zambiaStatus) {
        this.zambiaStatus = zambiaStatus;
    }

    /**
     * Returned as a string, so a caller changing the like count must parse it, adjust it and write
     * it back with setZambiaCount.
     */
    public String getZambiaCount() {
        return zambiaCount;
    }

    public void setZambiaCount(String zambiaCount) {
        this.zambiaCount = zambiaCount;
    }

    public boolean getCollectionStatus() {
        return "1".equals(collectionStatus);
    }

    public boolean getZambiaStatus() {
        return "1".equals(zambiaStatus);
    }
}
