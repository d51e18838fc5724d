/*
 * Holds one account per session and a single static connected flag shared by all sessions.
 */
package game;

/**
 * The player's session: the account; connected tells whether the link is up.
 */
public class PlayerSession {
    public static boolean connected;
    public UserAccount account;
}
