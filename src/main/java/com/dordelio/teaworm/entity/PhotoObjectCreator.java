/*
 * Rebuilds PhotoObject from a Parcel by reading its fields here through setters, rather than
 * through a Parcel constructor. newArray allocates typed PhotoObject arrays.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createPhotoObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createPhotoObjectArray(size);
    }

    /**
     * The reads must follow the write order exactly: the path string first, then one byte for the
     * checked flag. Any non-zero byte counts as checked, so 1 gives true and 0 gives false.
     */
    public PhotoObject createPhotoObject(Parcel source) {
        PhotoObject photoObject = new PhotoObject();
        photoObject.setOriginalPath(source.readString());
        photoObject.setChecked(source.readByte() != 0);
        return photoObject;
    }

    public PhotoObject[] createPhotoObjectArray(int size) {
        return new PhotoObject[size];
    }
}
