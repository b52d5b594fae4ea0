/*
 * Extends ImageObject with one extra image string, img, which has a getter but no setter.
 */
package com.dordelio.teaworm.entity;

import com.dordelio.teaworm.library.entity.ImageObject;

/**
 * 图片 (旧版接口的图片项)。
 */
public class ImageItemObject extends ImageObject {

    private String img;

    public String getImg() {
        return img;
    }
}
