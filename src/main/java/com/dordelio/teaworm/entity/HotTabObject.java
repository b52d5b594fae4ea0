/*
 * Carries one topic tab as an id, a title and an image URL, set only through the constructor;
 * there are no setters, so an instance never changes after creation.
 */
package com.dordelio.teaworm.entity;

/**
 * 话题标签页。
 */
public class HotTabObject {

    private String tagId;
    private String title;
    private String img;

    public HotTabObject(String tagId, String title, String img) {
        this.tagId = tagId;
        this.title = title;
        this.img = img;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
