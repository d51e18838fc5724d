/*
 * fired returns the pending flag and clears it, so a second call returns false until pending is
 * set again.
 */
package app.game;

/**
 * A one-shot trigger: fired reports a pending fire once.
 */
public class Trigger {
    public boolean pending;

    public boolean fired() {
        boolean result = this.pending;
        this.pending = false;
        return result;
    }
}
