/*
 * Unparcels RemindObject by assigning its fields directly in a fixed order: uid, head image,
 * nickname, level, sort letters, selection flag and certification. newArray allocates typed
 * RemindObject arrays.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class RemindObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createRemindObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createRemindObjectArray(size);
    }

    /**
     * The sequence of reads is string, string, string, int, string, byte, int, and it must mirror
     * the writer. Swapping any two reads would misplace every value that follows.
     */
    public RemindObject createRemindObject(Parcel source) {
        RemindObject remindObject = new RemindObject();
        remindObject.uid = source.readString();
        remindObject.headImg = source.readString();
        remindObject.nickName = source.readString();
        remindObject.level = source.readInt();
        remindObject.sortLetters = source.readString();
        // The selection flag travels as a byte, with 0 meaning false and any other value meaning
        // true.
        remindObject.isSelect = source.readByte() != 0;
        remindObject.certification = source.readInt();
        return remindObject;
    }

    public RemindObject[] createRemindObjectArray(int size) {
        return new RemindObject[size];
    }
}
