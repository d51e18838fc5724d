/*
 * The display's background and flags.
 */
package game;

/**
 * The head-up display.
 */
public class Hud {
    public static ImageData background;
    public static boolean visible;
    public boolean enabled;
}
