/*
 * Passes all four arguments unchanged to ActivityHelper.decode and returns its result.
 */
package app.game;

/**
 * Decoder; it only forwards to ActivityHelper.decode.
 */
public class StringHelper {
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
}
