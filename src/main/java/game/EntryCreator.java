/*
 * The parcel is not read; every call returns a new, empty entry.
 */
package game;

import android.os.Parcel;

import core.app.api.access.base.ParcelEntry;

/**
 * Rebuilds entries from parcels.
 */
public class EntryCreator {
    public ParcelEntry fromParcel(Parcel parcel) {
        return new ParcelEntry();
    }
}
