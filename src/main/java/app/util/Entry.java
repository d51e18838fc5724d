/*
 * Builds a text entry by reading the next string from a Parcel.
 */
package app.util;

import android.os.Parcel;

/**
 * A text entry carried in a Parcel.
 */
public class Entry {
    public String value;

    public Entry(Parcel parcel) {
        this.value = parcel.readString();
    }
}
