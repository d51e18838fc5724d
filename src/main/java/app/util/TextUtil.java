/*
 * state() takes no input and always returns the constant 1.
 */
package app.util;

/**
 * Gate used by PacketReader.
 */
public class TextUtil {
    public static int state() { return 1; }
}
