/*
 * A single on flag with no behavior; it starts off.
 */
package app.game;

/**
 * An on/off switch.
 */
public class Switch {
    public boolean on;
}
