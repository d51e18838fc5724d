/*
 * A mutable record of a scene object's state, position, visibility and movement flags, plus the
 * slot it was last told it stands in.
 */
package app.game;

/**
 * Something placed in a scene: its state and whether it is shown.
 */
public class Actor {
    public int state;

    public int x;

    public int y;

    public boolean alive = true;

    public boolean canMove = true;

    public Object slot;

    /**
     * Tells the actor which slot it now stands in.
     */
    public void onSlot(Object slot) {
        this.slot = slot;
    }

    public boolean visible = true;
}
