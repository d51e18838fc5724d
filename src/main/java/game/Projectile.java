/*
 * A plain holder of the done flag, which stays false until a caller sets it.
 */
package game;

/**
 * A projectile; done once it has hit or gone out of range.
 */
public class Projectile {
    public boolean done;
}
