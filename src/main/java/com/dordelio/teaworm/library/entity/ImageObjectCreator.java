/*
 * Creator for ImageObject parcels. createFromParcel forwards to ImageObject's Parcel constructor,
 * and newArray returns an ImageObject array of the requested size.
 */
package com.dordelio.teaworm.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createImageObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is typed as ImageObject[], so it can be cast back to that type.
        return createImageObjectArray(size);
    }

    public ImageObject createImageObject(Parcel source) {
        return new ImageObject(source);
    }

    public ImageObject[] createImageObjectArray(int size) {
        return new ImageObject[size];
    }
}
