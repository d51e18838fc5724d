/*
 * Launching restarts a shot's travelled distance at 0.
 */
package app.game;

/**
 * A shot with a damage and a range; launch sets it flying.
 */
public class Projectile {
    public int damage;
    public int range;
    public boolean flying;
    public int travelled;

    public void launch() {
        this.flying = true;
        this.travelled = 0;
    }
}
