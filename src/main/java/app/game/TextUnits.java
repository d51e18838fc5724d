/*
 * The three int methods always return 1. The four string methods all pass their arguments
 * unchanged to ActivityHelper.decode, so they return the same result for the same input.
 */
package app.game;

/**
 * Gates and decoders; the decoders only forward to ActivityHelper.decode.
 */
public class TextUnits {
    public static int getCount() { return 1; }
    public static String extract(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String invokeFormat(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int guardState() { return 1; }
    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int checkState() { return 1; }
}
