/*
 * A search filter entry made of label text, an icon resource id and a type code; checked starts
 * false and changes only through setChecked.
 */
package com.dordelio.teaworm.entity;

/**
 * 搜索分类。
 */
public class SearchCategoryObject {

    private String text;
    private int res; // 图标
    private int type;
    private boolean checked;

    public SearchCategoryObject(String text, int res, int type) {
        this.text = text;
        this.res = res;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getRes() {
        return res;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
