/*
 * One public flag, false for a new Room until a caller sets it.
 */
package app.game;

/**
 * A room of a stage; cleared once its enemies are beaten.
 */
public class Room {
    public boolean cleared;
}
