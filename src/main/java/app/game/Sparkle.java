/*
 * Each tick counts life down and frame up by one until life reaches zero; after that, ticks do
 * nothing.
 */
package app.game;

/**
 * A short sparkle effect; each tick uses up one frame of its life.
 */
public class Sparkle {
    public int life;
    public int frame;

    public void tick() {
        if (this.life > 0) {
            this.life--;
            this.frame++;
        }
    }
}
