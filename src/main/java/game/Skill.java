package game;

/**
 * A skill of a unit.
 */
public class Skill {
}
