/*
 * Counts as active only when both enabled and on; a new toggle starts enabled and off.
 */
package app.game;

/**
 * An on/off toggle that can be disabled.
 */
public class Toggle {
    public boolean on;
    public boolean enabled = true;

    public boolean isActive() {
        return this.enabled && this.on;
    }

    public void set(boolean on) {
        this.on = on;
    }
}
