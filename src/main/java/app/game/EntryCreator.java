/*
 * Rebuilds Entry objects from a Parcel for Android's Parcelable mechanism. The two interface
 * methods hand this creator to Boards and CallGuards helpers, and readEntry and newEntryArray do
 * the construction through Entry's Parcel constructor.
 */
package app.game;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Entry;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

public class EntryCreator implements Parcelable.Creator {
    public Entry readEntry(Parcel parcel) {
        return new Entry(parcel);
    }

    public Entry[] newEntryArray(int size) {
        return new Entry[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return Boards.invokeReadEntry(this, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return CallGuards.invokeNewEntryArray(this, size);
    }
}
