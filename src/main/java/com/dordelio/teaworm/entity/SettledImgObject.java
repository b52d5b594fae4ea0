/*
 * Ties one uploaded settlement image to a tea house, an image category, a position and its
 * PhotoObject; every field has a setter.
 */
package com.dordelio.teaworm.entity;

/**
 * 入驻上传的图片。
 */
public class SettledImgObject {

    private String thid; // 茶馆 id
    private int type; // 1 门脸; 2 环境; 3 营业执照
    /**
     * Stays 0 until setIndex is called.
     */
    private int index;
    private PhotoObject photoInfo;

    public String getThid() {
        return thid;
    }

    public void setThid(String thid) {
        this.thid = thid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public PhotoObject getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(PhotoObject photoInfo) {
        this.photoInfo = photoInfo;
    }
}
