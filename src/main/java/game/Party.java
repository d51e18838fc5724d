/*
 * A plain record of a leader unit and a list of member units.
 */
package game;

/**
 * The units that travel together with a leader.
 */
public class Party {
    public Unit leader;
    public ObjectList members = new ObjectList();
}
