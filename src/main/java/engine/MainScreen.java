/*
 * Static state shared across the engine; nothing here sets these fields.
 */
package engine;

/**
 * Engine-wide main-screen state: the chosen slot and whether loading is in progress.
 */
public class MainScreen {
    public static int slot;

    public static boolean loading;
}
