/*
 * Holds the one lobby the player is in.
 */
package app.game;

/**
 * The lobby the player is in.
 */
public class Lobby {
    public static Lobby instance;
}
