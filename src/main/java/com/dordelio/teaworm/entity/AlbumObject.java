package com.dordelio.teaworm.entity;

/**
 * 相册。
 */
public class AlbumObject {

    private String name; // 相册名称
    private String recent; // 最近一张照片的路径
    private int count; // 照片数
    private boolean check; // 是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
