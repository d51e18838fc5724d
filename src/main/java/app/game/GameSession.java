/*
 * A single static slot for the current session, null until assigned.
 */
package app.game;

/**
 * The current game session.
 */
public class GameSession {
    public static GameSession current;
}
