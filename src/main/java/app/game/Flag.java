/*
 * Holds a single boolean that is either set or not.
 */
package app.game;

/**
 * A flag that is set or not.
 */
public class Flag {
    public boolean set;
}
