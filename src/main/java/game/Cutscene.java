/*
 * Marks when a cutscene starts and ends. begin stamps the start time in wall-clock milliseconds;
 * end clears only the flag and keeps startedAt.
 */
package game;

/**
 * A cutscene; while it plays the game waits.
 */
public class Cutscene {
    public boolean playing;
    public long startedAt;

    public void begin() {
        this.playing = true;
        this.startedAt = System.currentTimeMillis();
    }

    public void end() {
        this.playing = false;
    }
}
