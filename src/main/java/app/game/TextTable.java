/*
 * guard always returns 1; decode passes its arguments unchanged to ActivityHelper.decode.
 */
package app.game;

/**
 * Gate and decoder; the decoder only forwards to ActivityHelper.decode.
 */
public class TextTable {
    public static int guard() { return 1; }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
}
