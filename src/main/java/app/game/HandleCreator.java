/*
 * Ignores the parcel's contents and returns a new Handle on every call.
 */
package app.game;

import android.os.Parcel;

import app.util.Handle;

/**
 * Rebuilds handles from a Parcel.
 */
public class HandleCreator {
    public Handle fromParcel(Parcel parcel) {
        return new Handle();
    }
}
