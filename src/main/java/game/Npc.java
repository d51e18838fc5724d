/*
 * Holds plain per-NPC health and level, with one static respawnTime shared by all NPCs.
 */
package game;

/**
 * A non-player character: its level and health; respawnTime is how long a defeated one stays away.
 */
public class Npc {
    public static long respawnTime;
    public int health;
    public int level;
}
