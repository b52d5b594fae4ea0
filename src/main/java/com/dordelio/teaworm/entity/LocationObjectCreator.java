/*
 * Recreates LocationObject values when they are unparceled. Both Creator overrides delegate to
 * typed helpers, and all field reading is left to LocationObject's constructor.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createLocationObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createLocationObjectArray(size);
    }

    public LocationObject createLocationObject(Parcel source) {
        return new LocationObject(source);
    }

    /**
     * The returned array holds only nulls, for example 3 null slots for size 3, until the caller
     * fills them.
     */
    public LocationObject[] createLocationObjectArray(int size) {
        return new LocationObject[size];
    }
}
