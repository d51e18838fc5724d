/*
 * A SyncVector whose constructor always passes null to the superclass.
 */
package app.game;

/**
 * A list of game entities (queues of units, level entities).
 */
public class EntityList extends SyncVector {
    public EntityList() {
        super(null);
    }
}
