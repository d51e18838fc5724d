/*
 * Spaces are trimmed first; null text, text that is not a number, or a value outside -128 to 127
 * such as 200 gives 0.
 */
package app.game;

/**
 * Reads a type number from text; text that is not a number gives 0.
 */
public class TypeParser {
    public static byte parse(String text) {
        try {
            return Byte.parseByte(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
