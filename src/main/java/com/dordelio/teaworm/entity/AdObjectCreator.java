/*
 * Rebuilds AdObject instances from a Parcel for the Android Parcelable mechanism. The raw-typed
 * overrides return Object and delegate to typed helpers, which pass the Parcel to AdObject's own
 * constructor.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AdObjectCreator implements Parcelable.Creator {

    /**
     * The parcel is handed on unread, so AdObject's constructor alone decides the field order.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return createAdObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createAdObjectArray(size);
    }

    public AdObject createAdObject(Parcel source) {
        return new AdObject(source);
    }

    public AdObject[] createAdObjectArray(int size) {
        return new AdObject[size];
    }
}
