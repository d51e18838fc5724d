package app.game;

/**
 * A member of a squad.
 */
public class Member {
}
