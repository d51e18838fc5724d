/*
 * Cycles step through 0 to 7; from 7, a spin wraps it back to 0.
 */
package app.game;

/**
 * A loading spinner; each spin moves it one step of eight.
 */
public class Spinner {
    public int step;

    public void spin() {
        this.step = (this.step + 1) % 8;
    }
}
