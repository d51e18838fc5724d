/*
 * Tracks a frame counter and a playing flag; play rewinds the frame to 0 and sets playing.
 */
package app.game;

/**
 * The intro sequence; play starts it from the beginning.
 */
public class Intro {
    private int frame;

    private boolean playing;

    public void play() {
        frame = 0;
        playing = true;
    }
}
