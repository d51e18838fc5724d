/*
 * Trims and parses a decimal long. Null text and overflow also give null, since every exception is
 * caught.
 */
package game;

/**
 * Parses numbers from text; text that is not a number gives null.
 */
public class Numbers {
    public static Long toLong(String text) {
        try {
            return Long.valueOf(text.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
