/*
 * Two static fields that any code sets and reads directly.
 */
package app.game;

/**
 * The shared resource data and its picture.
 */
public class Resources {
    public static byte[] data;
    public static Picture picture;
}
