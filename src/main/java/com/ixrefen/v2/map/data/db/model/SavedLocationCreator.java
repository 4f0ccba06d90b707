/*
 * Parcelable creator that rebuilds a SavedLocation from a Parcel through its Parcel constructor
 * and allocates typed arrays when unparceling arrays.
 */
package com.ixrefen.v2.map.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedLocationCreator implements Parcelable.Creator<SavedLocation> {
    @Override
    public SavedLocation createFromParcel(Parcel source) {
        return new SavedLocation(source);
    }

    @Override
    public SavedLocation[] newArray(int size) {
        return new SavedLocation[size];
    }
}
