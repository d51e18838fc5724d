/*
 * Holds copies of byte blocks in one shared table keyed by name and slot, and removes an entry
 * when given null.
 */
package app.game;

import java.util.Hashtable;

/**
 * Keeps saved data blocks by name and slot.
 */
public class DataStore {
    private static final Hashtable<String, byte[]> blocks = new Hashtable<String, byte[]>();

    public static void save(String name, byte slot, byte[] data) {
        // The key is the name followed by the slot number, so "map" with slot 3 gives "map3".
        String key = name + slot;
        if (data == null) {
            blocks.remove(key);
        } else {
            blocks.put(key, data.clone());
        }
    }
}
