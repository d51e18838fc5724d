/*
 * Starts off and visible; the setters only assign, with no checks or side effects.
 */
package game;

/**
 * An on/off toggle that can be hidden.
 */
public class Toggle {
    public boolean on;
    public boolean visible = true;

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
