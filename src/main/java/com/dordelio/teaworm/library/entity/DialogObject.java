/*
 * One item of a menu dialog. It pairs an id with its display title, and both are set only in the
 * constructor.
 */
package com.dordelio.teaworm.library.entity;

/**
 * 菜单对话框的一项。
 */
public class DialogObject {

    private String id;
    private String title;

    public DialogObject(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
