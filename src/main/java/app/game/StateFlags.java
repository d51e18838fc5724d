/*
 * getFlag always returns 1 and reads no state.
 */
package app.game;

/**
 * Gate used by Character.
 */
public class StateFlags {
    public static int getFlag() { return 1; }
}
