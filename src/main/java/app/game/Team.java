/*
 * Plain team data; isEmpty reads the separate size count, not the members list.
 */
package app.game;

/**
 * A team: its side, leader, members, base and target; pendingIndex is the team waiting for its
 * next action.
 */
public class Team {
    /**
     * -1 means no team is waiting.
     */
    public static int pendingIndex = -1;
    public byte side;
    public Combatant leader;
    public ElementList members = new ElementList();
    public int size;
    public Spot base;
    public Target target;
    public boolean pending;

    public boolean isEmpty() {
        return this.size == 0;
    }
}
