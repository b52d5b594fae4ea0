/*
 * Parcelable creator for SearchResultObject. Both Creator overrides delegate to typed helpers, and
 * the helpers leave field reading to SearchResultObject's own Parcel constructor.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createSearchResultObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createSearchResultObjectArray(size);
    }

    /**
     * Field order is defined by SearchResultObject's constructor, not by this creator.
     */
    public SearchResultObject createSearchResultObject(Parcel source) {
        return new SearchResultObject(source);
    }

    public SearchResultObject[] createSearchResultObjectArray(int size) {
        return new SearchResultObject[size];
    }
}
