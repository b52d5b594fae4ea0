/*
 * Unparcels TabObject by reading its id, text and URL strings and then a selection byte, all
 * applied through setters. newArray allocates typed TabObject arrays.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class TabObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createTabObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createTabObjectArray(size);
    }

    /**
     * There are three string reads followed by one byte read, and the writer must emit them in
     * this order. A non-zero byte marks the tab as selected.
     */
    public TabObject createTabObject(Parcel source) {
        TabObject tabObject = new TabObject();
        tabObject.setTabId(source.readString());
        tabObject.setTabTxt(source.readString());
        tabObject.setTabUrl(source.readString());
        tabObject.setSelect(source.readByte() != 0);
        return tabObject;
    }

    public TabObject[] createTabObjectArray(int size) {
        return new TabObject[size];
    }
}
