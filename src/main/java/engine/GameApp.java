/*
 * Holds the one sound object shared by the whole engine, in a static field.
 */
package engine;

/**
 * Engine-wide application state: the sound chosen for the current slot.
 */
public class GameApp {
    public static Object sound;
}
