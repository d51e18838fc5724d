/*
 * Counts up one per tick until elapsed reaches length. A length of zero or less never stops it:
 * with length 0, every tick adds one.
 */
package game;

/**
 * Counts ticks up to a length.
 */
public class Countdown {
    public int elapsed;
    public int length;

    public void tick() {
        if (this.length <= 0 || this.elapsed < this.length) {
            this.elapsed++;
        }
    }
}
