/*
 * getState always returns 1 and reads no state.
 */
package app.game;

/**
 * Gate used by SettingsStore.
 */
public class StateGuard {
    public static int getState() { return 1; }
}
