/*
 * Serves as the Parcelable creator for CommentObject. createFromParcel forwards the Parcel to
 * CommentObject's Parcel constructor, and newArray allocates a CommentObject array of the
 * requested length.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentObjectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createCommentObject(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createCommentObjectArray(size);
    }

    /**
     * All field reading happens in CommentObject's constructor, so the parcel's layout is defined
     * there.
     */
    public CommentObject createCommentObject(Parcel source) {
        return new CommentObject(source);
    }

    public CommentObject[] createCommentObjectArray(int size) {
        return new CommentObject[size];
    }
}
