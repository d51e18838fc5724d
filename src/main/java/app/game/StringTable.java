/*
 * Both methods pass their arguments unchanged to ActivityHelper.decode, so they give the same
 * result for the same input.
 */
package app.game;

/**
 * Decoders; they only forward to ActivityHelper.decode.
 */
public class StringTable {
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
}
