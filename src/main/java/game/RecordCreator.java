/*
 * fromParcel ignores the parcel's contents and returns a newly constructed ParcelRecord.
 * newRecords allocates an array of nulls of the given size, and a negative size throws.
 */
package game;

import android.os.Parcel;

import core.app.api.access.base.ParcelRecord;

/**
 * Rebuilds records from parcels.
 */
public class RecordCreator {
    public ParcelRecord fromParcel(Parcel parcel) {
        return new ParcelRecord();
    }

    public ParcelRecord[] newRecords(int size) {
        return new ParcelRecord[size];
    }
}
