/*
 * Holds only a short skill id, with no behavior.
 */
package app.game;

/**
 * A skill by its id.
 */
public class Skill {
    public short skillId;
}
