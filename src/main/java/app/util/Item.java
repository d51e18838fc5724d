/*
 * Rebuilds an item by reading its name as the next string from a Parcel.
 */
package app.util;

import android.os.Parcel;

/**
 * An item rebuilt from a Parcel by ItemCreator: its name.
 */
public class Item {
    public String name;

    public Item(Parcel parcel) {
        this.name = parcel.readString();
    }
}
