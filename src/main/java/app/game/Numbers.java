/*
 * Parses numbers and gives null instead of throwing.
 */
package app.game;

/**
 * Parses numbers from text; text that is not a number gives null.
 */
public class Numbers {
    public static Integer parse(String text) {
        try {
            // Surrounding spaces are trimmed. Null text, "1,000" or an out-of-range value throw
            // inside the try and give null.
            return Integer.valueOf(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    public static Float parseFloat(String text) {
        try {
            return Float.valueOf(text.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
