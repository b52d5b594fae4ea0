/*
 * Creates HomePageObject instances from a Parcel and allocates typed arrays. The raw Creator
 * overrides return Object, so callers get typed results only through the two helper methods.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class HomePageObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createHomePageObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createHomePageObjectArray(size);
    }

    /**
     * This relies on HomePageObject's constructor to read the fields in the order they were
     * written.
     */
    public HomePageObject createHomePageObject(Parcel source) {
        return new HomePageObject(source);
    }

    public HomePageObject[] createHomePageObjectArray(int size) {
        return new HomePageObject[size];
    }
}
