/*
 * Holds whether one door is open or shut.
 */
package app.game;

/**
 * A door that is open or shut.
 */
public class Door {
    public boolean open;
}
