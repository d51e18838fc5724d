/*
 * Tracks 256 held-key flags; clear resets every one to false.
 */
package app.game;

/**
 * Keys currently held, one flag per key code.
 */
public class KeyMap {
    private final boolean[] held = new boolean[256];

    public void clear() {
        for (int i = 0; i < held.length; i++) {
            held[i] = false;
        }
    }
}
