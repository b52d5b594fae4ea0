/*
 * A topic tag with an id and a name. This class offers getters only, with no setters or
 * constructor arguments.
 */
package com.dordelio.teaworm.library.entity;

/**
 * 话题标签。
 */
public class TalkTabObject {

    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
