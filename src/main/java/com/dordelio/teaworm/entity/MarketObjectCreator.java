/*
 * Parcelable creator for MarketObject. createFromParcel passes the Parcel straight to
 * MarketObject's Parcel constructor, and newArray allocates a MarketObject array of the requested
 * size.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MarketObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createMarketObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createMarketObjectArray(size);
    }

    /**
     * MarketObject's constructor must read fields in the same order its writer uses.
     */
    public MarketObject createMarketObject(Parcel source) {
        return new MarketObject(source);
    }

    public MarketObject[] createMarketObjectArray(int size) {
        return new MarketObject[size];
    }
}
