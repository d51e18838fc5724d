/*
 * A link to a partner unit.
 */
package game;

/**
 * A bond between two units.
 */
public class Bond {
    public Unit partner;
}
