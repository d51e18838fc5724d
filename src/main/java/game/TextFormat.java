/*
 * join concatenates its parts, and a null part becomes the text null.
 */
package game;

/**
 * Text helpers: joining three parts and showing a time span as minutes and seconds.
 */
public class TextFormat {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * A span of milliseconds as m:ss.
     */
    public static String time(long millis) {
        long seconds = millis / 1000;
        long rest = seconds % 60;
        // For example, 125000 ms is 125 s, giving 2:05; minutes never roll over into hours.
        return (seconds / 60) + ":" + (rest < 10 ? "0" : "") + rest;
    }
}
