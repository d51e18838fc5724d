/*
 * A plain record of an active flag and a level, false and 0 by default.
 */
package game;

/**
 * A user account: active and its level.
 */
public class UserAccount {
    public boolean active;
    public int level;
}
