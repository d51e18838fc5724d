package app.game;

/**
 * The type of a fighter.
 */
public class FighterType {
}
