/*
 * Holds one request's fields; joinParts puts '&' between parts, so {"a","b","c"} gives "a&b&c", a
 * single part comes back unchanged and an empty array gives an empty string.
 */
package app.game;

/**
 * A request's code, flags and four text parts, and joining of parts.
 */
public class RequestHelper {
    public int code;
    public short flags;
    public String first;
    public String second;
    public String third;
    public String fourth;

    public static String joinParts(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
