/*
 * Parcelable creator for HomeTagObject. createFromParcel goes through createHomeTagObject, which
 * defers field reading to HomeTagObject's Parcel constructor, and newArray yields an empty typed
 * array.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeTagObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createHomeTagObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createHomeTagObjectArray(size);
    }

    /**
     * The constructor owns the read order, so this helper needs no change when fields are added.
     */
    public HomeTagObject createHomeTagObject(Parcel source) {
        return new HomeTagObject(source);
    }

    public HomeTagObject[] createHomeTagObjectArray(int size) {
        return new HomeTagObject[size];
    }
}
