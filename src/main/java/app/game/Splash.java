/*
 * show marks the splash visible and records the wall-clock millisecond time it appeared.
 */
package app.game;

/**
 * The splash shown at start; show stamps when it appeared.
 */
public class Splash {
    public boolean visible;
    public long shownAt;

    public void show() {
        this.visible = true;
        this.shownAt = System.currentTimeMillis();
    }
}
