/*
 * Rebuilds FindObject instances and arrays for Android parceling. The untyped Creator methods call
 * typed helpers, and those helpers defer to FindObject's Parcel constructor.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class FindObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createFindObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createFindObjectArray(size);
    }

    /**
     * Nothing is read here, so the read order is FindObject's concern.
     */
    public FindObject createFindObject(Parcel source) {
        return new FindObject(source);
    }

    public FindObject[] createFindObjectArray(int size) {
        return new FindObject[size];
    }
}
