/*
 * Rebuilds Item objects from a Parcel for the Parcelable mechanism. createFromParcel and newArray
 * hand this creator to Boards helpers, and readItem and newItemArray build items through Item's
 * Parcel constructor.
 */
package app.game;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Item;

import com.bradetro.dragonball.Boards;

public class ItemCreator implements Parcelable.Creator {
    public Item readItem(Parcel parcel) {
        return new Item(parcel);
    }

    public Item[] newItemArray(int size) {
        return new Item[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return Boards.invokeReadItem(this, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return Boards.invokeNewArray(this, size);
    }
}
