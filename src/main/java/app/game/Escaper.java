/*
 * Returns a copy of the text with backslash, double quote, newline and carriage return written as
 * two-character escapes; null comes back as null.
 */
package app.game;

/**
 * Escapes text for a quoted string: backslash, quote and line breaks.
 */
public class Escaper {
    public static String escape(String text) {
        if (text == null) {
            return null;
        }
        // Eight spare characters leave room for a few escapes before the builder must grow.
        StringBuilder out = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    out.append("\\\\");
                    break;
                case '"':
                    out.append("\\\"");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                // Tabs and other control characters pass through unchanged.
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
