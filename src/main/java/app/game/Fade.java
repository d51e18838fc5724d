/*
 * Holds fade state; begin sets alpha to 0 and marks it running.
 */
package app.game;

/**
 * A screen fade; begin starts it from fully transparent.
 */
public class Fade {
    private int alpha;

    private boolean running;

    public void begin() {
        alpha = 0;
        running = true;
    }
}
