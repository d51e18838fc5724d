/*
 * Holds whether a light is switched on.
 */
package app.game;

/**
 * A light that is on or off.
 */
public class Light {
    private boolean on;

    public void setOn(boolean on) {
        this.on = on;
    }
}
