/*
 * Image data passed between components as a Parcelable: the image location plus its pixel width
 * and height. Width and height have no setters here, so they come only from the Parcel
 * constructor.
 */
package com.dordelio.teaworm.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片。
 */
public class ImageObject implements Parcelable {

    private String image; // 地址
    private int width;
    private int height;

    public ImageObject() {
    }

    /**
     * Reads in the same order writeToParcel writes: string, int, int. Changing one order without
     * the other shifts every field.
     */
    protected ImageObject(Parcel in) {
        image = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * Android looks up this field by name to rebuild instances. It delegates to
     * ImageObjectCreator.
     */
    public static final Creator<ImageObject> CREATOR = new ImageObjectCreator();
}
