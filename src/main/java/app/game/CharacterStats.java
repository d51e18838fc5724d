/*
 * Adds level to base stats: strength is attack plus twice the level, and agility is speed plus the
 * level; e.g. attack 10 at level 5 gives 20.
 */
package app.game;

/**
 * A character's strength and agility: its attack and speed plus what its level adds.
 */
public class CharacterStats {
    public static int strength(Character character) {
        return character.attack + 2 * character.level;
    }

    public static int agility(Character character) {
        return character.speed + character.level;
    }
}
