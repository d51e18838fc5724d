/*
 * Member names; list holds the guilds.
 */
package game;

/**
 * A guild and its members; list holds the guilds known.
 */
public class Guild {
    public static ObjectList list = new ObjectList();
    public String[] members;
}
