/*
 * Holds an NPC's id and state.
 */
package app.game;

/**
 * A non-player character in a scene.
 */
public class Npc {
    public int id;
    public int state;
}
