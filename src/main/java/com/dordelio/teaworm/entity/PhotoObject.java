/*
 * Picture entry keyed by its path with a checked flag, usable both in Android Parcels and in Java
 * serialization. Equality and hashing look only at the path, so the flag can change without moving
 * the object within a HashSet.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PhotoObject implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    protected String originalPath;
    protected boolean isChecked;

    public PhotoObject(String originalPath, boolean isChecked) {
        super();
        this.originalPath = originalPath;
        this.isChecked = isChecked;
    }

    public PhotoObject(String originalPath) {
        super();
        this.originalPath = originalPath;
    }

    /**
     * Leaves originalPath null and isChecked false.
     */
    public PhotoObject() {

    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        // Each call also writes the new flag and the path to standard output.
        System.out.println("checked " + isChecked + " for " + originalPath);
        this.isChecked = isChecked;
    }



    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Result is 31 * 1 + the path's hash; a null path gives 31.
        result = prime
                * result
                + ((originalPath == null) ? 0 : originalPath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof PhotoObject))
            return false;
        PhotoObject other = (PhotoObject) obj;
        // Two objects with equal paths match even if their checked flags differ; two null paths
        // also match.
        if (originalPath == null) {
            if (other.originalPath != null)
                return false;
        } else if (!originalPath.equals(other.originalPath))
            return false;
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the path, then the flag as one byte (1 or 0); whatever rebuilds the object must
        // read them in that order.
        dest.writeString(originalPath);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public static Parcelable.Creator<PhotoObject> CREATOR = new PhotoObjectCreator();
}
