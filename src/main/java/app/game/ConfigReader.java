/*
 * Stores string settings in a Hashtable and raw bytes in a byte stream; every put or writeByte
 * sets the static dirty flag.
 */
package app.game;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Collects configuration values and bytes; dirty marks unsaved changes.
 */
public class ConfigReader {
    public static boolean dirty;

    public static boolean running;

    private final Hashtable<String, String> values = new Hashtable<String, String>();

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void put(String key, String value) {
        // Hashtable rejects null values, so a null value removes the key instead of storing it.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        dirty = true;
    }

    public void writeByte(byte b) {
        bytes.write(b);
        dirty = true;
    }
}
