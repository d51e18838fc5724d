/*
 * Keeps one announcement at a time in static fields. Each show call overwrites the last text,
 * image and style, and stamps shownAt with the wall-clock time in milliseconds, against which the
 * display time can be measured.
 */
package game;

/**
 * Shows an announcement: a text with an image in one of several styles, for a few seconds.
 */
public class Announcer {
    public static String text;
    public static ImageData image;
    public static byte style;
    public static long shownAt;

    public static void show(String message, ImageData picture, byte kind) {
        text = message;
        image = picture;
        style = kind;
        shownAt = System.currentTimeMillis();
    }
}
