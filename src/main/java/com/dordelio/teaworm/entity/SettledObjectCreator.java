/*
 * Parcelable creator for SettledObject. Both raw-typed methods delegate to typed helpers, and the
 * helpers use SettledObject's protected Parcel constructor.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SettledObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createSettledObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createSettledObjectArray(size);
    }

    /**
     * This helper lives in the same package, so it can call SettledObject's protected constructor.
     */
    public SettledObject createSettledObject(Parcel source) {
        return new SettledObject(source);
    }

    public SettledObject[] createSettledObjectArray(int size) {
        return new SettledObject[size];
    }
}
