/*
 * Two shared static lists, one of monsters and one of players, both empty at the start.
 */
package game;

/**
 * The monsters and players of the world.
 */
public class World {
    public static ObjectList monsters = new ObjectList();
    public static ObjectList players = new ObjectList();
}
