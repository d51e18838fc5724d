/*
 * Keeps a shared active switch and a table of keys that set marks once.
 */
package app.game;

import java.util.Hashtable;

/**
 * Switches of the auto-play setup, and named one-time flags (a report is shown once per key).
 */
public class Flags {
    public static boolean active;

    private static final Hashtable<Object, Boolean> flags = new Hashtable<Object, Boolean>();

    public static boolean isSet(Object key) {
        // Null keys read as unset and are ignored by set, since Hashtable rejects null keys.
        return key != null && Boolean.TRUE.equals(flags.get(key));
    }

    public static void set(Object key) {
        if (key != null) {
            flags.put(key, Boolean.TRUE);
        }
    }
}
