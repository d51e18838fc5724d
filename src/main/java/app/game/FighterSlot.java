/*
 * Holds the fighter placed in one lineup slot.
 */
package app.game;

/**
 * A lineup slot and the fighter in it.
 */
public class FighterSlot {
    public Fighter fighter;
}
