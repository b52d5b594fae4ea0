/*
 * Unparcels TeahouseItemObject by assigning fourteen fields directly, which are mostly strings,
 * plus an int business flag and a float zoom value. newArray allocates typed TeahouseItemObject
 * arrays.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class TeahouseItemObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createTeahouseItemObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createTeahouseItemObjectArray(size);
    }

    /**
     * Both the read order and the read types must match the writer exactly. Here isBusiness is
     * read as an int and showZoom as a float, while every other field is a string. A single
     * mismatch shifts all the reads that follow and corrupts the remaining fields.
     */
    public TeahouseItemObject createTeahouseItemObject(Parcel source) {
        TeahouseItemObject teahouseItemObject = new TeahouseItemObject();
        teahouseItemObject.id = source.readString();
        teahouseItemObject.iconUrl = source.readString();
        teahouseItemObject.name = source.readString();
        // This is the only int read; isFree and isBrew nearby are strings.
        teahouseItemObject.isBusiness = source.readInt();
        teahouseItemObject.isFree = source.readString();
        teahouseItemObject.isBrew = source.readString();
        teahouseItemObject.level = source.readString();
        teahouseItemObject.scope = source.readString();
        teahouseItemObject.location = source.readString();
        teahouseItemObject.distance = source.readString();
        teahouseItemObject.lat = source.readString();
        teahouseItemObject.lon = source.readString();
        // A float read consumes different bytes than a string read, so changing its position would
        // corrupt notice.
        teahouseItemObject.showZoom = source.readFloat();
        teahouseItemObject.notice = source.readString();
        return teahouseItemObject;
    }

    public TeahouseItemObject[] createTeahouseItemObjectArray(int size) {
        return new TeahouseItemObject[size];
    }
}
