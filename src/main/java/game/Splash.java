/*
 * Holds one shared logo image in a static field, null until set.
 */
package game;

/**
 * The splash screen logo.
 */
public class Splash {
    public static ImageData logo;
}
