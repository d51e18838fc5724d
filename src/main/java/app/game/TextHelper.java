/*
 * guardValue always returns 1; text passes its arguments unchanged to ActivityHelper.decode.
 */
package app.game;

/**
 * Gate and decoder; the decoder only forwards to ActivityHelper.decode.
 */
public class TextHelper {
    public static int guardValue() { return 1; }
    public static String text(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
}
